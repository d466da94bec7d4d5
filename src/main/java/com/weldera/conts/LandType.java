/*
 * Collects the project's name string and the two-letter country codes used to choose per-country
 * data sources.
 */
package com.weldera.conts;

public class LandType {

	/**
	 * Unlike every other constant here, this is a name rather than a country code.
	 */
	public static final String PROJECT_NAME = "P179_Acmeshop_News";
	/**
	 * The thirteen codes below match the country branches in Lib_Lookup.getSearchPathLookup one to
	 * one.
	 */
	public static final String DE = "DE";
	public static final String AT = "AT";
	public static final String NL = "NL";
	public static final String CZ = "CZ";
	public static final String BE = "BE";
	public static final String HR = "HR";
	public static final String PL = "PL";
	public static final String CH = "CH";
	public static final String SK = "SK";
	public static final String FR = "FR";
	public static final String SI = "SI";
	public static final String HU = "HU";
	public static final String ES = "ES";
	
	
}
