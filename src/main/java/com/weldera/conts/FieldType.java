/*
 * Holds integer codes that tell form-handling code which kind of field to build, from single text
 * boxes and checkboxes to combined multi-part inputs.
 */
package com.weldera.conts;

public class FieldType {
	
	public static final int textbox = 1;
	public static final int textboxbutton_email = 2;
	public static final int chechbox = 3;
	public static final int textcheckbutton = 4;
	public static final int telephone_mobile = 5;
	public static final int textboxbutton = 6;
	/**
	 * The codes are not contiguous. 7 and 18 are unused, and checkbox5 (17) is declared above
	 * checkbox3 (16), so match fields by constant and never by declaration order.
	 */
	public static final int date = 8;
	public static final int nachname_vorname_textboxbutton = 9;
	public static final int strasse_hausnr_textcheckbutton = 10;
	public static final int plz_ort_textboxbutton = 11;
	public static final int checkbox2 = 12;
	public static final int checkbox3Textbox = 13;
	public static final int textbox2 = 14;
	public static final int checkbox4 = 15;
	public static final int checkbox5 = 17;
	public static final int checkbox3 = 16;
	public static final int vorname_nachname_textboxbutton = 19;
	
	
}
