package com.weldera.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class StringUtil {
	/**
	 * These shared lists start empty and are filled from outside. While they are empty, no word is
	 * kept lowercase by checkNonUperCase* and the compare* methods match only equal values.
	 */
	public static List<String> listVorNach = new ArrayList<>();
	public static List<String> listStrasseOrt = new ArrayList<>();
	public static List<String[]> listEqualStrasse = new ArrayList<>();
	public static List<String[]> listEqualVorNach = new ArrayList<>();
	public StringUtil() {

	}

	/**
	 * method kiem tra Domain
	 * 
	 * @param strDomain
	 * @return
	 */
	public boolean checkDomain(String strDomain) {
		if (strDomain.indexOf(".") < 0) {
			return false;
		}
		if (strDomain.indexOf("@") > -1) {
			return false;
		}
		if (strDomain.lastIndexOf(".") != strDomain.indexOf(".")) {
			return false;
		}
		return true;
	}

	/**
	 * method kiem tra email address validate
	 * 
	 * @param email
	 * @return
	 */
	public boolean checkEmail(String email) {
		if (email == null || email.equals("")) {
			return true;
		}

		if (email.indexOf("@") < 0) {
			return false;
		}

		if (email.indexOf("@") != email.lastIndexOf("@")) {
			return false;
		}

		if (email.indexOf("@") == 0 || email.lastIndexOf("@") == email.length() - 1) {
			return false;
		}

		String tmp = email.substring(email.indexOf("@") + 1);
		if (tmp.indexOf(".") < 0 || tmp.indexOf(".") >= tmp.length() - 1) {
			return false;
		}

		return true;
	}

	/**
	 * method them ky tu % vao sau gia tri
	 * 
	 * @param s
	 * @return
	 */
	public String germanPercent(String s) {
		// Appends "%", so "12" becomes "12%". Null or empty gives "".
		if (s == null || "".equals(s)) {
			s = "";
		} else {
			s = s + "%";
		}

		return s;

	}

	/**
	 * method format thong tin so: dau cham phan cach hang nghin, dau phay cho phan thap phan
	 * 
	 * @param s
	 * @return
	 */
	public String germanNumber(String s) {
		if (s == null || "".equals(s)) {
			return "";
		}
		// the sign is no digit: format the number without it
		if (s.startsWith("-")) {
			return "-" + germanNumber(s.substring(1));
		}

		String str1 = "";// phan nguyen
		String str2 = ""; // 3 so cuoi
		String str3 = ""; // hang nghin (.xxx)
		String str4 = ""; // hang trieu (.xxx)
		String str5 = ""; // hang ty (.xxx)
		String str_der = ""; // so sau khi format
		String strEnd = "";
		if (s.indexOf(".") > -1) {
			str1 = s.substring(0, s.indexOf("."));
			strEnd = s.substring(s.indexOf(".")).replace(".", ",");
		} else {
			str1 = s;
			strEnd = "";
		}

		// Up to three integer digits need no grouping; only the decimal point is swapped.
		if (str1.length() <= 3) {
			return s.replace(".", ",");
		}

		if (str1.length() > 3 && str1.length() <= 6) {
			str2 = str1.substring(str1.length() - 3, str1.length());
			str3 = str1.substring(0, str1.length() - 3);
			str_der = str3 + "." + str2 + strEnd;
		} else if (str1.length() > 6 && str1.length() <= 9) {
			str2 = str1.substring(str1.length() - 3, str1.length());
			str3 = str1.substring(str1.length() - 6, str1.length() - 3);
			str4 = str1.substring(0, str1.length() - 6);
			str_der = str4 + "." + str3 + "." + str2 + strEnd;
		} else if (str1.length() > 9 && str1.length() <= 12) {
			str2 = str1.substring(str1.length() - 3, str1.length());
			str3 = str1.substring(str1.length() - 6, str1.length() - 3);
			str4 = str1.substring(str1.length() - 9, str1.length() - 6);
			str5 = str1.substring(0, str1.length() - 9);
			str_der = str5 + "." + str4 + "." + str3 + "." + str2 + strEnd;
		}
		// An integer part longer than 12 characters matches no branch, and "" is returned.
		return str_der;
	}

	/**
	 * method convert toan bo ve chu hoa
	 * 
	 * @param strInput
	 * @return
	 */
	public String setUppercaseAll(String strInput) {
		if (strInput == null || "".equals(strInput)) {
			return "";
		}

		return strInput.toUpperCase();
	}

	/**
	 * method convert chu dau tien ve chu hoa
	 * 
	 * @param strInput
	 * @return
	 */
	public String setUppercaseFirst(String strInput) {
		String strOut = "";
		if (strInput == null || "".equals(strInput)) {
			return "";
		}
		// Trimmed first, so a leading space does not take the capital letter.
		strInput = strInput.trim();
		strOut = strInput.substring(0, 1).toUpperCase() + strInput.substring(1).toLowerCase();
		return strOut;
	}

	/**
	 * method convert toan bo ve chu thuong
	 * 
	 * @param strInput
	 * @return
	 */
	public String setLowercaseAll(String strInput) {
		if (strInput == null || "".equals(strInput)) {
			return "";
		}

		return strInput.toLowerCase();
	}

	/**
	 * method convert chu dau tien cua tu va chu dau tien sau dau-space ve chu hoa
	 * 
	 * @param strInput
	 * @return
	 */
	public String setUppercaseFirstSpace(String strInput) {
		String strOut = "";
		String ch = "";
		int i = 0;
		if (strInput == null || "".equals(strInput)) {
			return "";

		} else {
			char[] arrChar = strInput.toCharArray();
			strOut = Character.toString(arrChar[0]).toUpperCase();
			for (i = 1; i < arrChar.length; i++) {
				ch = Character.toString(arrChar[i]);

				if ((!"".equals(ch)) && Character.isLetter(arrChar[i])) {
					if ((Character.toString(arrChar[i - 1])).equals(" ")
							|| (Character.toString(arrChar[i - 1])).equals("-")) {
						ch = ch.toUpperCase();
					}
				}
				strOut = strOut + ch;
			}
		}
		// exception (nhung chu: von, de, van,...)
		if (strOut.indexOf(" Der ") > 0) {
			strOut = strOut.replace(" Der ", " der ");
		}
		if (strOut.indexOf(" Dem ") > 0) {
			strOut = strOut.replace(" Dem ", " dem ");
		}
		if (strOut.indexOf(" Des ") > 0) {
			strOut = strOut.replace(" Des ", " des ");
		}
		if (strOut.indexOf(" Von ") > 0) {
			strOut = strOut.replace(" Von ", " von ");
		}
		if (strOut.indexOf(" Van ") > 0) {
			strOut = strOut.replace(" Van ", " van ");
		}
		if (strOut.indexOf(" De ") > 0) {
			strOut = strOut.replace(" De ", " de ");
		}
		if (strOut.indexOf(" Den ") > 0) {
			strOut = strOut.replace(" Den ", " den ");
		}
		if (strOut.indexOf(" Am ") > 0) {
			strOut = strOut.replace(" Am ", " am ");
		}
		if (strOut.indexOf(" Bei ") > 0) {
			strOut = strOut.replace(" Bei ", " bei ");
		}
		if (strOut.indexOf(" In ") > 0) {
			strOut = strOut.replace(" In ", " in ");
		}
		if (strOut.indexOf(" Im ") > 0) {
			strOut = strOut.replace(" Im ", " im ");
		}
		return strOut;
	}

	/**
	 * method lay so thu i (0..2) tu chuoi dang "a;b;c", mac dinh 255 / 14 / 0
	 * 
	 * @param strInput
	 * @param i
	 * @return
	 */
	public int getConstraint(String strInput, int i) {
		int out = 0;
		String temp4 = "";
		String temp3 = "";
		String temp2 = "";
		String temp1 = "";

		if (i < 0 || i > 2) {
			return out;
		}
		// With no ";" at all, the default for the index is returned: 255, 14 or 0.
		if (strInput == null || "".equals(strInput) || strInput.indexOf(";") < 0) {
			switch (i) {
			case 0:
				out = 255;
				break;
			case 1:
				out = 14;
				break;
			case 2:
				out = 0;
				break;
			}
			return out;
		}

		try {
			// phan dau tien
			temp1 = strInput.substring(0, strInput.indexOf(";"));
			// phan thu hai
			temp2 = strInput.substring(strInput.indexOf(";") + 1);
			// With only one ";" the second part has no ";", so this substring throws. Every index
			// then falls back to its default, so "10;20" with i = 0 gives 255.
			temp3 = temp2.substring(0, temp2.indexOf(";"));
			// phan cuoi cung
			temp4 = strInput.substring(strInput.lastIndexOf(";") + 1);

			switch (i) {
			case 0:
				out = Integer.parseInt(temp1);
				break;
			case 1:
				out = Integer.parseInt(temp3);
				break;
			case 2:
				out = Integer.parseInt(temp4);
				break;
			}
		} catch (Exception ex) {
			switch (i) {
			case 0:
				out = 255;
				break;
			case 1:
				out = 14;
				break;
			case 2:
				out = 0;
				break;
			}
		}
		return out;
	}

	/**
	 * method kiem tra chuoi co nhieu image (phan cach bang dau phay)
	 * 
	 * @param strImage
	 * @return
	 */
	public boolean mutilImage(String strImage) {
		String[] arr = strImage.split(",");
		if (arr.length > 1) {
			return true;
		}
		if (strImage.indexOf(",") > -1) {
			return true;
		}

		return false;
	}


	/**
	 * method xu ly compare
	 * 
	 * @param valuesType1
	 * @param valuesType2
	 * @return
	 * @throws Exception
	 */
	public HashMap<String, String> getValuesCompare(HashMap<String, String> valuesType1,
			HashMap<String, String> valuesType2) throws Exception {
		HashMap<String, String> valuesCompare = new HashMap<>();
		String fieldName = "";
		String v_type1 = "";
		String v_type2 = "";
		try {

			fieldName = "nachname";
			v_type1 = valuesType1.get(fieldName);
			v_type2 = valuesType2.get(fieldName);
			
			// Spaces around "*" are dropped, so "a * b" and "a*b" compare as equal.
			if(v_type1.indexOf("*")>-1) {
				v_type1 = v_type1.replace(" * ", "*");
				v_type1 = v_type1.replace(" *", "*");
				v_type1 = v_type1.replace("* ", "*");
			}
			
			if(v_type2.indexOf("*")>-1) {
				v_type2 = v_type2.replace(" * ", "*");
				v_type2 = v_type2.replace(" *", "*");
				v_type2 = v_type2.replace("* ", "*");
			}
			
			
			v_type1 = v_type1.toLowerCase().trim();
			v_type2 = v_type2.toLowerCase().trim();

			if (!v_type1.equals(v_type2)) {
				if(!compareVorNachOrt(v_type1, v_type2)) {
					valuesCompare.put(fieldName, valuesType1.get(fieldName) + "^^^" + valuesType2.get(fieldName));
				}
			}

			fieldName = "vorname";
			v_type1 = valuesType1.get(fieldName);
			v_type2 = valuesType2.get(fieldName);
			v_type1 = v_type1.toLowerCase().trim();
			v_type2 = v_type2.toLowerCase().trim();
			if (!v_type1.equals(v_type2)) {
				if(!compareVorNachOrt(v_type1, v_type2)) {
					valuesCompare.put(fieldName, valuesType1.get(fieldName) + "^^^" + valuesType2.get(fieldName));
				}
			}

			fieldName = "strasse";
			v_type1 = valuesType1.get(fieldName);
			v_type2 = valuesType2.get(fieldName);
			
			if(v_type1.indexOf("*")>-1) {
				v_type1 = v_type1.replace(" * ", "*");
				v_type1 = v_type1.replace(" *", "*");
				v_type1 = v_type1.replace("* ", "*");
			}
			
			if(v_type2.indexOf("*")>-1) {
				v_type2 = v_type2.replace(" * ", "*");
				v_type2 = v_type2.replace(" *", "*");
				v_type2 = v_type2.replace("* ", "*");
			}
			
			// The equality test runs before lowercasing, so values that differ only in case still
			// go through compareStrasse.
			if (!v_type1.equals(v_type2)) {
				v_type1= v_type1.toLowerCase().trim();
				v_type2= v_type2.toLowerCase().trim();
				if(!compareStrasse(v_type1,v_type2))
				valuesCompare.put(fieldName, valuesType1.get(fieldName) + "^^^" + valuesType2.get(fieldName));
			}

			fieldName = "hausnr";
			v_type1 = valuesType1.get(fieldName);
			v_type2 = valuesType2.get(fieldName);
			v_type1 = v_type1.toLowerCase().trim();
			v_type2 = v_type2.toLowerCase().trim();
			if (!v_type1.equals(v_type2)) {
				// Spaces inside the house number are ignored, so "12 a" matches "12a".
				v_type1 = v_type1.replace(" ", "");
				v_type2 = v_type2.replace(" ", "");
				if (!v_type1.equals(v_type2))
					valuesCompare.put(fieldName, valuesType1.get(fieldName) + "^^^" + valuesType2.get(fieldName));
			}

			fieldName = "plz";
			v_type1 = valuesType1.get(fieldName);
			v_type2 = valuesType2.get(fieldName);
			v_type1 = v_type1.toLowerCase().trim();
			v_type2 = v_type2.toLowerCase().trim();
			if (!v_type1.equals(v_type2)) {
				valuesCompare.put(fieldName, valuesType1.get(fieldName) + "^^^" + valuesType2.get(fieldName));
			}

			fieldName = "ort";
			v_type1 = valuesType1.get(fieldName);
			v_type2 = valuesType2.get(fieldName);
			
			if(v_type1.indexOf("*")>-1) {
				v_type1 = v_type1.replace(" * ", "*");
				v_type1 = v_type1.replace(" *", "*");
				v_type1 = v_type1.replace("* ", "*");
			}
			
			if(v_type2.indexOf("*")>-1) {
				v_type2 = v_type2.replace(" * ", "*");
				v_type2 = v_type2.replace(" *", "*");
				v_type2 = v_type2.replace("* ", "*");
			}
			
			v_type1 = v_type1.toLowerCase().trim();
			v_type2 = v_type2.toLowerCase().trim();
			// Unlike nachname and vorname, there is no plain equality check first. Whether this
			// field is reported depends only on compareVorNachOrt.
			if (!compareVorNachOrt(v_type1, v_type2)) {
				valuesCompare.put(fieldName, valuesType1.get(fieldName) + "^^^" + valuesType2.get(fieldName));
			}

			fieldName = "email";
			v_type1 = valuesType1.get(fieldName);
			v_type2 = valuesType2.get(fieldName);
			v_type1 = v_type1.toLowerCase().trim();
			v_type2 = v_type2.toLowerCase().trim();
			if (!v_type1.equals(v_type2)) {
				valuesCompare.put(fieldName, valuesType1.get(fieldName) + "^^^" + valuesType2.get(fieldName));
			}

			fieldName = "telefon";
			v_type1 = valuesType1.get(fieldName);
			v_type2 = valuesType2.get(fieldName);
			v_type1 = v_type1.toLowerCase().trim();
			v_type2 = v_type2.toLowerCase().trim();
			if (!v_type1.equals(v_type2)) {
				valuesCompare.put(fieldName, valuesType1.get(fieldName) + "^^^" + valuesType2.get(fieldName));
			}

			fieldName = "datum";
			v_type1 = valuesType1.get(fieldName);
			v_type2 = valuesType2.get(fieldName);
			v_type1 = v_type1.toLowerCase().trim();
			v_type2 = v_type2.toLowerCase().trim();

			if (!v_type1.equals(v_type2)) {
				valuesCompare.put(fieldName, valuesType1.get(fieldName) + "^^^" + valuesType2.get(fieldName));
			}

			fieldName = "firma";
			v_type1 = valuesType1.get(fieldName);
			v_type2 = valuesType2.get(fieldName);
			v_type1 = v_type1.toLowerCase().trim();
			v_type2 = v_type2.toLowerCase().trim();
			if (!v_type1.equals(v_type2)) {
				valuesCompare.put(fieldName, valuesType1.get(fieldName) + "^^^" + valuesType2.get(fieldName));
			}

			fieldName = "anrede";
			v_type1 = valuesType1.get(fieldName);
			v_type2 = valuesType2.get(fieldName);
			v_type1 = v_type1.toLowerCase().trim();
			v_type2 = v_type2.toLowerCase().trim();
			if (!v_type1.equals(v_type2)) {
				valuesCompare.put(fieldName, valuesType1.get(fieldName) + "^^^" + valuesType2.get(fieldName));
			}

			fieldName = "as01";
			v_type1 = valuesType1.get(fieldName);
			v_type2 = valuesType2.get(fieldName);
			v_type1 = v_type1.toLowerCase().trim();
			v_type2 = v_type2.toLowerCase().trim();
			if (!v_type1.equals(v_type2)) {
				valuesCompare.put(fieldName, valuesType1.get(fieldName) + "^^^" + valuesType2.get(fieldName));
			}

			fieldName = "as02";
			v_type1 = valuesType1.get(fieldName);
			v_type2 = valuesType2.get(fieldName);
			v_type1 = v_type1.toLowerCase().trim();
			v_type2 = v_type2.toLowerCase().trim();

			if (!v_type1.equals(v_type2)) {
				valuesCompare.put(fieldName, valuesType1.get(fieldName) + "^^^" + valuesType2.get(fieldName));
			}

			fieldName = "as03";
			v_type1 = valuesType1.get(fieldName);
			v_type2 = valuesType2.get(fieldName);
			v_type1 = v_type1.toLowerCase().trim();
			v_type2 = v_type2.toLowerCase().trim();
			if (!v_type1.equals(v_type2)) {
				valuesCompare.put(fieldName, valuesType1.get(fieldName) + "^^^" + valuesType2.get(fieldName));
			}

			fieldName = "as04";
			v_type1 = valuesType1.get(fieldName);
			v_type2 = valuesType2.get(fieldName);
			
			if(v_type1.indexOf("*")>-1) {
				v_type1 = v_type1.replace(" * ", "*");
				v_type1 = v_type1.replace(" *", "*");
				v_type1 = v_type1.replace("* ", "*");
			}
			
			if(v_type2.indexOf("*")>-1) {
				v_type2 = v_type2.replace(" * ", "*");
				v_type2 = v_type2.replace(" *", "*");
				v_type2 = v_type2.replace("* ", "*");
			}
			
			v_type1 = v_type1.toLowerCase().trim();
			v_type2 = v_type2.toLowerCase().trim();
			// As with ort, the result depends only on compareVorNachOrt.
			if (!compareVorNachOrt(v_type1, v_type2)) {
				valuesCompare.put(fieldName, valuesType1.get(fieldName) + "^^^" + valuesType2.get(fieldName));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new Exception("Error: " + ex.toString());
		}

		return valuesCompare;
	}

	/**
	 * check date format, year valide.
	 * 
	 * @param changeCase
	 * @param text
	 * @return
	 */
	public boolean checkValidDate(int changeCase, String text) {
		boolean valid = true;
		if (text == null || "".equals(text.trim())) {
			return true;
		}
		

		DateFormat df;
		switch (changeCase) {
		case -1: // ddMMyyyy
			df = new SimpleDateFormat("ddMMyyyy");
			df.setLenient(false);
			try {
				df.parse(text);
			} catch (Exception e) {
				valid = false;
			}
			break;
		case -2: // yyyy
			df = new SimpleDateFormat("yyyy");
			try {
				df.parse(text);
			} catch (Exception e) {
				valid = false;
			}
			break;
		case -3: // MMyyyy
			df = new SimpleDateFormat("MMyyyy");
			df.setLenient(false);
			try {
				df.parse(text);
			} catch (Exception e) {
				valid = false;
			}
			break;
		case -4: // ddMMyy
			df = new SimpleDateFormat("ddMMyy");
			df.setLenient(false);
			try {
				df.parse(text);
			} catch (Exception e) {
				valid = false;
			}
			break;
		case -5: // MMddyy
			df = new SimpleDateFormat("MMddyy");
			df.setLenient(false);
			try {
				df.parse(text);
			} catch (Exception e) {
				valid = false;
			}
			break;
		case -6: // ddMMyyyy, nam tu 1900 den nam hien tai
			df = new SimpleDateFormat("ddMMyyyy");
			df.setLenient(false);
			try {
				df.parse(text);
				// check year lon nhat cho den nam hien tai nhu sau:
				String str_dateNow = new SimpleDateFormat("yyyy").format(new Date());
				// The year is everything after ddMM. It must lie from 1900 up to the current year.
				String year = text.substring(4);
				if (Integer.parseInt(year) < 1900 || Integer.parseInt(year) > Integer.parseInt(str_dateNow)) {
					valid = false;
				}
			} catch (Exception e) {
				e.printStackTrace();
				valid = false;
			}
			break;
		case -7: // MMddyyyy
			df = new SimpleDateFormat("MMddyyyy");
			df.setLenient(false);
			try {
				df.parse(text);
			} catch (Exception e) {
				valid = false;
			}
			break;
		case -8: // yyyy, khong chap nhan 1901, 1909 va nam truoc 1901
			df = new SimpleDateFormat("yyyy");
			try {
				df.parse(text);
				int y = Integer.parseInt(text);
				// Rejects 1901, 1909 and every year before 1901.
				if ((y == 1901) || (y == 1909) || (y < 1901)) valid = false;
			} catch (Exception e) {
				valid = false;
			}
			break;
		}

		return valid;
	}

	/**
	 * check gia tri theo dinh dang kieu du lieu
	 * 
	 * @param text
	 * @param dataType
	 * @return
	 */
	public boolean checkValidData(String text, String dataType) {
		if (text == null || "".equals(text)) {
			return true;
		}

		if ("5number".equals(dataType)) {
			try {
				Float.parseFloat(text);
			} catch (Exception e) {
				return false;
			}
			// "5number" additionally needs exactly five characters, so "01234" passes and "1234"
			// fails.
			if (text.length() != 5) {
				return false;
			}
		}
		if ("number".equals(dataType)) {
			String temp = text;
			// Dots are dropped before parsing, so a grouped value like "1.234" passes. A comma
			// does not.
			temp = temp.replace(".", "");
			try {
				Float.parseFloat(temp);
			} catch (Exception e) {
				return false;
			}
		}

		return true;
	}

	/**
	 * fun chuyen NULL thanh ""
	 * 
	 * @param str
	 * @return
	 */
	public static String setNotNull(Object str) {
		if (str == null) {
			return "";
		} else {
			return str.toString();
		}
	}


	/**
	 * function chuyen chuoi ddMMyyyy thanh ngay co dau phan cach ("." khi k = 1, "/" khi k = 2, "-" con lai).
	 * 
	 * @param s
	 * @param k
	 * @return
	 */
	public String datumProcess(String s, int k) {
		String dd = "";
		String mm = "";
		String yy = "";
		String str_datum = "";
		// The length is checked on the trimmed value. ddMMyyyy is split into dd, MM and yyyy and
		// joined with ".", "/" or "-" depending on k.
		if (s != null && !"".equals(s) && s.trim().length() == 8) {
			s = s.trim();
			dd = s.substring(0, 2);
			mm = s.substring(2, 4);
			yy = s.substring(4, 8);
			if (k == 1) {
				str_datum = dd + "." + mm + "." + yy;
			} else if (k == 2) {
				str_datum = dd + "/" + mm + "/" + yy;
			} else {
				str_datum = dd + "-" + mm + "-" + yy;
			}
		}
		return str_datum;
	}

	/**
	 * function process ngay thang nam thanh 8 so
	 * 
	 * @param s
	 * @return
	 */
	public String unDatumProcess(String s) {
		String str_datum = "";
		if (s == null || "".equals(s)) {
			str_datum = "";
		} else {
			// Removes ".", "/" and "-" separators, so dd.MM.yyyy becomes ddMMyyyy.
			str_datum = s.replace(".", "");
			str_datum = str_datum.replace("/", "");
			str_datum = str_datum.replace("-", "");
			str_datum = str_datum.trim();
		}
		return str_datum;
	}

	/**
	 * method replace nhung ky tu dac biet. Current: ' \ ;
	 * 
	 * @param strIn
	 * @return
	 */
	public static String getReplaceChar(String strIn) {
		String strOut = "";
		if (strIn != null) {
			strOut = strIn.replace("\\", "\\\\");
			strOut = strOut.replace("'", "\\'");
			strOut = strOut.replace(";", "");
		}
		return strOut;
	}

	/**
	 * method replace nhung ky tu dac biet. Current: " ' "
	 * 
	 * @param strIn
	 * @return
	 */
	public static String getReplaceCharAccess(String strIn) {

		String strOut = "";
		// Doubles each single quote, so "O'Neil" becomes "O''Neil". A null argument throws.
		strOut = strIn.replace("'", "''");

		return strOut;
	}

	/**
	 * method chuyen gia tri NULL -> "", chuoi co "~" -> "~"
	 * 
	 * @param strIn
	 * @return
	 */
	public static String setNotNull(String strIn) {

		if (strIn != null) {
			if (strIn.indexOf("~")>-1) {
				strIn = "~";
			}
			return strIn.trim();
		} else {
			return "";
		}
	}

	/**
	 * method chuyen ngay thang nam ddMMyyyy -> dd.MM.yyyy
	 * 
	 * @param s
	 * @return
	 */
	public static String datumProcess(String s) {
		String dd = "";
		String mm = "";
		String yy = "";
		String str_datum = "";
		// Input must be exactly eight characters; anything else returns "". A null argument
		// throws.
		if ("".equals(s) || s.length() != 8) {
			return str_datum;
		}
		dd = s.substring(0, 2);
		mm = s.substring(2, 4);
		yy = s.substring(4, 8);
		str_datum = dd + "." + mm + "." + yy;
		return str_datum;
	}

	/**
	 * method chuyen chuoi ddMMyyyy -> dd/MM/yyyy
	 * 
	 * @param s
	 * @return
	 */
	public static String datumProcess1(String s) {
		String dd = "";
		String mm = "";
		String yy = "";
		String str_datum = "";
		if ("".equals(s) || s.length() != 8) {
			return str_datum;
		}
		dd = s.substring(0, 2);
		mm = s.substring(2, 4);
		yy = s.substring(4, 8);
		str_datum = dd + "/" + mm + "/" + yy;
		return str_datum;
	}

	/**
	 * viet hoa chu dau moi tu, tru cac tu trong listVorNach
	 * 
	 * @param str
	 * @return
	 */
	public static String checkNonUperCaseVorNac(String str) {
		String tmp = "";
		String result = "";
		if (str == null || str.equals("")) {
			return "";
		}
		tmp = str.trim().toLowerCase();
		System.out.println(tmp);
		// A single replace only halves runs of spaces, so two spaces become one before splitting.
		tmp = tmp.replace("  ", " ");
		String[] arrStr = tmp.split(" ");
		for (int i=0;i< arrStr.length;i++) {
			String word = arrStr[i];
			if (listVorNach.contains(word.toLowerCase())) {
				result += " " + word.toLowerCase();
			} else {
				result += " " + upercaseFirst(word);
			}
		}
		return result.trim();
	}

	/**
	 * viet hoa chu dau moi tu, tru cac tu (khong phai tu dau) trong listStrasseOrt
	 * 
	 * @param str
	 * @return
	 */
	public static String checkNonUperCaseOrt(String str) {
		String tmp = "";
		String result = "";
		if (str == null || str.equals("")) {
			return "";
		}
		tmp = str.trim().toLowerCase();
		tmp = tmp.replace("  ", " ");
		String[] arrStr = tmp.split(" ");
		for (int i=0;i< arrStr.length;i++) {
			String word = arrStr[i];
			// The first word is always capitalised, even if it is in listStrasseOrt. In
			// checkNonUperCaseVorNac, by contrast, a listed first word stays lowercase.
			if (listStrasseOrt.contains(word.toLowerCase()) && i != 0) {
				result += " " + word.toLowerCase();
			} else {
				result += " " + upercaseFirst(word);
			}
		}
		return result.trim();
	}

	/**
	 * viet hoa chu dau moi tu, tru cac tu (khong phai tu dau) trong listStrasseOrt
	 * 
	 * @param str
	 * @return
	 */
	public static String checkNonUperCaseStrasse(String str) {
		String tmp = "";
		String result = "";
		if (str == null || str.equals("")) {
			return "";
		}
		// The input is not lowercased here, but upercaseFirst lowercases all but the first letter
		// of each word anyway.
		tmp = str.trim();
		tmp = tmp.replace("  ", " ");
		String[] arrStr = tmp.split(" ");
		for (int i=0;i< arrStr.length;i++) {
			String word = arrStr[i];
			if (listStrasseOrt.contains(word.toLowerCase()) && i != 0) {
				result += " " + word.toLowerCase();
			} else {
				result += " " + upercaseFirst(word);
			}
		}
		return result.trim();
	}
	/**
	 * phan truoc "l'" / "d'" viet thuong, phan sau viet hoa chu dau
	 * 
	 * @param str 
	 * @return
	 */
	public static String upercaseSpecial(String str) {
		if (str == null || str.equals("")) {
			return "";
		}
		String first = "";
		String rest = "";
		if(str.toLowerCase().indexOf("l'")>-1) {
			first = str.substring(0, str.toLowerCase().indexOf("l'")+2);
			rest = str.substring(str.toLowerCase().indexOf("l'")+2);
		}else {
			first = str.substring(0, str.toLowerCase().indexOf("d'")+2);
			rest = str.substring(str.toLowerCase().indexOf("d'")+2);
		}
		
		first = first.toLowerCase();
		rest = upercaseFirst(rest);
		return first+rest;
	}
	
	/**
	 * nhu checkNonUperCaseVorNac, xu ly them tu co "d'" / "l'"
	 * 
	 * @param str
	 * @return
	 */
	public static String checkNonUperCaseVorNacForm2(String str) {
		String tmp = "";
		String result = "";
		if (str == null || str.equals("")) {
			return "";
		}
		tmp = str.trim().toLowerCase();
		System.out.println(tmp);
		tmp = tmp.replace("  ", " ");
		String[] arrStr = tmp.split(" ");
		for (int i=0;i< arrStr.length;i++) {
			String word = arrStr[i];
			if (listVorNach.contains(word.toLowerCase())) {
				result += " " + word.toLowerCase();
			} else {
				// Words with "d'" or "l'" go through upercaseSpecial so the letter after the
				// apostrophe is capitalised.
				if(word.toLowerCase().indexOf("d'")<=-1 && word.toLowerCase().indexOf("l'")<=-1) {
					result += " " + upercaseFirst(word);
				}else {
					result += " " + upercaseSpecial(word);
				}
				
			}
		}
		return result.trim();
	}

	/**
	 * nhu checkNonUperCaseOrt, xu ly them tu co "d'" / "l'"
	 * 
	 * @param str
	 * @return
	 */
	public static String checkNonUperCaseOrtForm2(String str) {
		String tmp = "";
		String result = "";
		if (str == null || str.equals("")) {
			return "";
		}
		tmp = str.trim().toLowerCase();
		System.out.println(tmp);
		tmp = tmp.replace("  ", " ");
		String[] arrStr = tmp.split(" ");
		for (int i=0;i< arrStr.length;i++) {
			String word = arrStr[i];
			if (listStrasseOrt.contains(word.toLowerCase()) && i != 0) {
				result += " " + word.toLowerCase();
			} else {
				if(word.toLowerCase().indexOf("d'")<=-1 && word.toLowerCase().indexOf("l'")<=-1) {
					result += " " + upercaseFirst(word);
				}else {
					result += " " + upercaseSpecial(word);
				}
			}
		}
		return result.trim();
	}

	/**
	 * nhu checkNonUperCaseStrasse, xu ly them tu co "d'" / "l'"
	 * 
	 * @param str
	 * @return
	 */
	public static String checkNonUperCaseStrasseForm2(String str) {
		String tmp = "";
		String result = "";
		if (str == null || str.equals("")) {
			return "";
		}
		tmp = str.trim();
		tmp = tmp.replace("  ", " ");
		String[] arrStr = tmp.split(" ");
		for (int i=0;i< arrStr.length;i++) {
			String word = arrStr[i];
			if (listStrasseOrt.contains(word.toLowerCase()) && i != 0) {
				result += " " + word.toLowerCase();
			} else {
				if(word.toLowerCase().indexOf("d'")<=-1 && word.toLowerCase().indexOf("l'")<=-1) {
					result += " " + upercaseFirst(word);
				}else {
					result += " " + upercaseSpecial(word);
				}
			}
		}
		return result.trim();
	}
	
	
	/**
	 * viet hoa chu dau, phan con lai viet thuong (tung phan neu co dau "-")
	 * 
	 * @param str
	 * @return
	 */
	public static String upercaseFirst(String str) {
		if (str == null || str.equals("")) {
			return "";
		}

		if (str.indexOf("-")>-1) {
			String arr[] = str.split("-");
			String tmp = "";
			for(int i=0;i<arr.length;i++) {
				String str2 = arr[i];
				if(str2.length()>0) {
				String first = str2.substring(0, 1);
				String rest = str2.substring(1);
				first = first.toUpperCase();
				rest = rest.toLowerCase();
				if (i == 0) {
					tmp += first + rest;
				} else {
					tmp += "-" + first + rest;
				}
				}
			}
			return tmp;
		}else {
			String first = str.substring(0, 1);
			String rest = str.substring(1);
			first = first.toUpperCase();
			rest = rest.toLowerCase();
			return first + rest;
		}
	}

	/**
	 * bo khoang trang quanh dau "-"
	 * 
	 * @param str
	 * @return
	 */
	public static String replaceUnderLinShift(String str) {
		if (str == null || str.equals("")) {
			str="";
		}else {
			// After " -" is removed, a spaced hyphen is left as "- ", which the last step removes.
			str = str.replace(" -", "-");
			 str = str.replace(" - ", "-");
			str = str.replace("- ", "-");

		}
		return str;
	}

	/**
	 * so sanh 2 gia tri sau khi thay cac tu tuong duong trong listEqualStrasse
	 * 
	 * @param value1
	 * @param value2
	 * @return
	 */
	public static boolean compareStrasse(String value1, String value2) {
		String valueTmp1 = value1;
		String valueTmp2 = value2;
		for(int i=0;i<listEqualStrasse.size();i++) {
			String[] arrStr = listEqualStrasse.get(i);
			for(int k=0;k<arrStr.length;k++) {
				valueTmp1 = valueTmp1.replace(arrStr[k], i+""+i+""+i+""+i);
				valueTmp2 = valueTmp2.replace(arrStr[k], i+""+i+""+i+""+i);
			}
			if(valueTmp1.equals(valueTmp2)) {
				return true;
			}
		}
		return valueTmp1.equals(valueTmp2);
	}
	
	/**
	 * so sanh 2 gia tri sau khi thay cac tu tuong duong trong listEqualVorNach
	 * 
	 * @param value1
	 * @param value2
	 * @return
	 */
	public static boolean compareVorNachOrt(String value1, String value2) {
		String valueTmp1 = value1;
		String valueTmp2 = value2;
		for(int i=0;i<listEqualVorNach.size();i++) {
			String[] arrStr = listEqualVorNach.get(i);
			for(int k=0;k<arrStr.length;k++) {
				valueTmp1 = valueTmp1.replace(arrStr[k], i+""+i+""+i+""+i);
				valueTmp2 = valueTmp2.replace(arrStr[k], i+""+i+""+i+""+i);
			}
			if(valueTmp1.equals(valueTmp2)) {
				return true;
			}
		}
		return valueTmp1.equals(valueTmp2);
	}
	
	/**
	 * fun nay dung trong luc verify compare
	 * @param key
	 * @param value
	 * @return
	 */
	public static String getdataCompareVerify(String key, String value) {
		// Keys are matched case-sensitively. Name keys use the listVorNach rules, ort keys use the
		// listStrasseOrt rules, and any other key is returned unchanged.
		if (key.equals("vorname") || key.equals("nachname")|| key.equals("vorname_1")|| key.equals("vorname_2")|| key.equals("vorname_3")|| key.equals("nachname_3")) {
			return checkNonUperCaseVorNac(value);
		} else if (key.equals("ort")|| key.equals("ortszusatz")) {
			return checkNonUperCaseOrt(value);
		} else if (key.equals("plz")|| key.equals("hausnr")) {
			return value;
		} else if (key.equals("strasse")) {
			return checkNonUperCaseStrasse(value);
		}else {
			return value;
		}
	}
	
	/**
	 * fun nay dung trong luc verify compare (form2)
	 * @param key
	 * @param value
	 * @return
	 */
	public static String getdataCompareVerifyForm2(String key, String value) {
		if (key.equals("vorname") || key.equals("nachname")|| key.equals("vorname_1")|| key.equals("vorname_2")|| key.equals("vorname_3")|| key.equals("nachname_3")) {
			return checkNonUperCaseVorNacForm2(value);
		} else if (key.equals("ort")|| key.equals("ortszusatz")) {
			return checkNonUperCaseOrtForm2(value);
		} else if (key.equals("plz")|| key.equals("hausnr")) {
			return value;
		} else if (key.equals("strasse")) {
			return checkNonUperCaseStrasseForm2(value);
		}else {
			return value;
		}
	}

	public static void main(String[] args) {
		String str = "l'Oisillonnette";
		System.out.println("out: "+upercaseSpecial(str));
	}

	/**
	 * method tach ma nuoc tu ma dia phuong
	 * 
	 * @param str
	 * @return
	 */
	public String[] getLandFromPlz(String str) {
		String[] arr = new String[2];
		if ("".equals(str)) {
			arr[0] = "";
			arr[1] = "";
		} else {
			boolean isFirst = true;
			String land = "";
			String plz = "";
			char[] arrCh = str.toCharArray();
			for (int i = 0; i < arrCh.length; i++) {
				if (Character.isLetter(arrCh[i]) && isFirst) {
					land += Character.toString(arrCh[i]);
				} else {
					isFirst = false;
					plz += Character.toString(arrCh[i]);
				}
			}
			arr[0] = land; // kenmzal
			arr[1] = plz; // postleizal
		}
		return arr;
	}

	/**
	 * mrthod kiem tra dinh dang first value 2 ky tu la chu
	 * 
	 * @param str
	 * @return
	 */
	public boolean isTwoCharFirst(String str) {
		if ("".equals(str)) {
			return false;
		} else {
			boolean isOK = false;
			char[] arrCh = str.toCharArray();
			if (arrCh.length > 1) {
				if (Character.isLetter(arrCh[0]) && Character.isLetter(arrCh[1])) {
					isOK = true;
				}
			} else {
				isOK = false;
			}
			return isOK;
		}
	}

	/**
	 * method kiem tra chuoi 6 ky tu: 4 so dau va 2 ky tu cuoi cung la chu
	 * 
	 * @param str
	 * @return
	 */
	public boolean isTwoCharLast(String str) {
		if ("".equals(str)) {
			return false;
		} else {
			if (str.length() != 6) {
				return false;
			} else {
				boolean isOK = false;
				char[] arrCh = str.toCharArray();
				if (Character.isDigit(arrCh[0]) && Character.isDigit(arrCh[1]) && Character.isDigit(arrCh[2])
						&& Character.isDigit(arrCh[3]) && Character.isLetter(arrCh[4]) && Character.isLetter(arrCh[5])) {
					isOK = true;
				}
				return isOK;
			}
		}
	}

	/**
	 * method doc danh sach muc tu config
	 * 
	 * @return
	 */
	public List<String[]> getCharacter() {
		List<String[]> listData = new ArrayList<>();
		String filename = System.getProperty("user.dir") + "/config/Character.txt";
		BufferedReader buff = null;
		String strBuff = "";
		try {
			File f = new File(filename);
			if (!f.exists()) {
				return listData;
			}
			buff = new BufferedReader(new InputStreamReader(new FileInputStream(filename), "utf-8"));
			while ((strBuff = buff.readLine()) != null) {
				strBuff = strBuff.trim();
				if (!"".equals(strBuff)) {
					String[] arr = strBuff.replace("?", "").split(";");
					listData.add(arr);
				}
			}
			buff.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return listData;
	}

}
