/*
 * Checks StringUtil's validation, German number and date formatting, capitalisation of names and
 * addresses, and the field-by-field comparison of two address records. StringUtil keeps four
 * static lists that change how capitalisation and comparison behave. Tests that fill these lists
 * rely on the clear after each test, so the next test starts with them empty. The comparison tests
 * build full records from a fixed set of fields.
 */
package com.weldera.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class StringUtilTest {

	private final StringUtil util = new StringUtil();

	@After
	public void clearLists() {
		// The lists are static, so without this clear the words added in one test would change the
		// results of the next.
		StringUtil.listVorNach.clear();
		StringUtil.listStrasseOrt.clear();
		StringUtil.listEqualVorNach.clear();
		StringUtil.listEqualStrasse.clear();
	}

	@Test
	public void validation() {
		assertTrue(util.checkEmail("info@weldera.de"));
		// An empty address counts as valid, so the field may be left blank.
		assertTrue(util.checkEmail(""));
		for (String bad : new String[] { "weldera.de", "a@b@c.de", "@weldera.de", "info@weldera", "info@weldera." }) {
			assertFalse(bad, util.checkEmail(bad));
		}
		assertTrue(util.checkDomain("weldera.de"));
		assertFalse(util.checkDomain("weldera"));
		assertFalse(util.checkDomain("info@weldera.de"));
		assertFalse(util.checkDomain("www.weldera.de"));

		// The first argument picks the rule. With -1 the day must exist, so 29 February passes
		// only in a leap year. With -6 the years 1899 and next year fail. With -8 the value is a
		// year on its own. With -3 a blank passes.
		assertTrue(util.checkValidDate(-1, "29022020"));
		assertFalse(util.checkValidDate(-1, "29022021"));
		assertTrue(util.checkValidDate(-6, "01012000"));
		assertFalse(util.checkValidDate(-6, "01011899"));
		// A trailing space makes the value fail, so the input is not trimmed.
		assertFalse(util.checkValidDate(-6, "01012000 "));
		assertFalse(util.checkValidDate(-6, "0101" + (java.time.Year.now().getValue() + 1)));
		assertFalse(util.checkValidDate(-8, "1909"));
		assertTrue(util.checkValidDate(-8, "1950"));
		assertTrue(util.checkValidDate(-3, " "));

		// 5number needs exactly five digits, and a leading zero is allowed. number accepts a dot
		// but not a comma.
		assertTrue(util.checkValidData("01234", "5number"));
		assertFalse(util.checkValidData("1234", "5number"));
		assertFalse(util.checkValidData("12a45", "5number"));
		assertTrue(util.checkValidData("1.234", "number"));
		assertFalse(util.checkValidData("1,234", "number"));

		// These methods look for two letters at the start or the end. getLandFromPlz splits off a
		// leading country code and returns an empty code when there is none.
		assertTrue(util.isTwoCharFirst("DE12345"));
		assertFalse(util.isTwoCharFirst("D1"));
		assertTrue(util.isTwoCharLast("1234AB"));
		assertFalse(util.isTwoCharLast("12345A"));
		assertFalse(util.isTwoCharLast("1234A"));
		assertArrayEquals(new String[] { "DE", "12345" }, util.getLandFromPlz("DE12345"));
		assertArrayEquals(new String[] { "", "12A" }, util.getLandFromPlz("12A"));
	}

	@Test
	public void formatting() {
		// The decimal point becomes a comma and thousands are grouped with dots, so 1234567.5
		// becomes 1.234.567,5. A 13-digit value gives an empty string.
		assertEquals("1.234.567,5", util.germanNumber("1234567.5"));
		assertEquals("123,45", util.germanNumber("123.45"));
		assertEquals("", util.germanNumber("1234567890123"));
		assertEquals("12%", util.germanPercent("12"));
		assertEquals("", util.germanPercent(null));

		// The second argument picks the separator: 1 a dot, 2 a slash, 3 a dash. A six-digit input
		// gives an empty string.
		assertEquals("01.02.2020", util.datumProcess("01022020", 1));
		assertEquals("01/02/2020", util.datumProcess("01022020", 2));
		assertEquals("01-02-2020", util.datumProcess("01022020", 3));
		assertEquals("", util.datumProcess("010220", 1));
		// Every separator is dropped, whatever its kind.
		assertEquals("01022020", util.unDatumProcess("01.02/2020-"));

		// The result depends on the number of values as well as the index. With three values,
		// index 1 gives 20 and index 3 gives 0. With two values, index 0 gives 255. With one
		// value, index 1 gives 14.
		assertEquals(20, util.getConstraint("10;20;30", 1));
		assertEquals(30, util.getConstraint("10;20;30", 2));
		assertEquals(255, util.getConstraint("10;20", 0));
		assertEquals(14, util.getConstraint("10", 1));
		assertEquals(0, util.getConstraint("10;20;30", 3));

		// getReplaceChar puts a backslash before the quote and the backslash and drops the
		// semicolon; null gives an empty string. getReplaceCharAccess doubles the quote instead.
		assertEquals("O\\'Neil\\\\", StringUtil.getReplaceChar("O'Neil;\\"));
		assertEquals("", StringUtil.getReplaceChar(null));
		assertEquals("O''Neil", StringUtil.getReplaceCharAccess("O'Neil"));
	}

	@Test
	public void capitalisation() {
		// With the list empty, every word is capitalised, including each part of a hyphenated
		// name, and extra spaces are removed.
		assertEquals("Hans Von Müller-Lüdenscheidt", StringUtil.checkNonUperCaseVorNac(" hans  VON  müller-lüdenscheidt"));
		// A word in listVorNach stays lower case wherever it stands, even at the start.
		StringUtil.listVorNach.add("von");
		assertEquals("Hans von Müller", StringUtil.checkNonUperCaseVorNac("hans von müller"));
		assertEquals("von Müller", StringUtil.checkNonUperCaseVorNac("von müller"));
		assertEquals("Jean von d'Arc", StringUtil.checkNonUperCaseVorNacForm2("jean von D'ARC"));

		StringUtil.listStrasseOrt.addAll(Arrays.asList("am", "la", "sur"));
		// listStrasseOrt keeps its words lower case in places. The street method still capitalises
		// a listed word at the start, as in Am Markt.
		assertEquals("Frankfurt am Main", StringUtil.checkNonUperCaseOrt("frankfurt AM main"));
		assertEquals("Am Markt", StringUtil.checkNonUperCaseStrasse("am MARKT"));
		assertEquals("l'Isle sur la Sorgue", StringUtil.checkNonUperCaseOrtForm2("L'isle sur la sorgue"));
		assertEquals("Am Rue d'Alsace", StringUtil.checkNonUperCaseStrasseForm2("am rue d'alsace"));
		assertEquals("d'Artagnan", StringUtil.upercaseSpecial("D'ARTAGNAN"));

		// The spaces around a hyphen are removed, and null gives an empty string.
		assertEquals("Meyer-Schulz", StringUtil.replaceUnderLinShift("Meyer - Schulz"));
		assertEquals("", StringUtil.replaceUnderLinShift(null));

		// The field name picks the capitalisation rule. hausnr and email come back unchanged,
		// spaces and case included.
		assertEquals("Hans von Müller", StringUtil.getdataCompareVerify("vorname", "hans von müller"));
		assertEquals("Frankfurt am Main", StringUtil.getdataCompareVerify("ort", "frankfurt am main"));
		assertEquals("Am Markt", StringUtil.getdataCompareVerify("strasse", "am markt"));
		assertEquals(" 12 a", StringUtil.getdataCompareVerify("hausnr", " 12 a"));
		assertEquals("a@B.de", StringUtil.getdataCompareVerify("email", "a@B.de"));
	}

	/**
	 * Every field starts as x, so two records differ only where the pairs set them apart.
	 */
	private static HashMap<String, String> entry(String... pairs) {
		HashMap<String, String> map = new HashMap<>();
		for (String f : new String[] { "nachname", "vorname", "strasse", "hausnr", "plz", "ort", "email", "telefon",
				"datum", "firma", "anrede", "as01", "as02", "as03", "as04" }) {
			map.put(f, "x");
		}
		for (int i = 0; i < pairs.length; i += 2) {
			map.put(pairs[i], pairs[i + 1]);
		}
		return map;
	}

	@Test
	public void compareWithoutEquivalenceLists() throws Exception {
		HashMap<String, String> diff = util.getValuesCompare(
				entry("nachname", "Müller * Meier", "strasse", "Hauptstr", "hausnr", "12 a", "ort", "Köln", "plz", "50667",
						"email", "A@B.DE"),
				entry("nachname", "müller*meier", "strasse", "HAUPTSTR", "hausnr", "12a", "ort", "köln ", "plz", "50668",
						"email", "a@b.de"));
		// Case, spaces around the star and in the house number, and a trailing space are all
		// ignored, so only the postcode differs. A difference is reported as both values joined by
		// ^^^.
		assertEquals(1, diff.size());
		assertEquals("50667^^^50668", diff.get("plz"));

		diff = util.getValuesCompare(entry("vorname", "Jörg", "strasse", "Hauptstrasse", "ort", "Koeln", "as04", "a"),
				entry("vorname", "Joerg", "strasse", "Hauptstr.", "ort", "Köln", "as04", "b"));
		// With the lists empty, spelling variants count as differences, so vorname, strasse, ort
		// and as04 all differ.
		assertEquals(4, diff.size());
		assertEquals("Hauptstrasse^^^Hauptstr.", diff.get("strasse"));
	}

	@Test
	public void compareWithEquivalenceLists() throws Exception {
		// These pairs make ä and ae, ö and oe, and strasse and str. compare equal. The vowel pairs
		// also cover ort, so only as04 still differs.
		StringUtil.listEqualVorNach.add(new String[] { "ä", "ae" });
		StringUtil.listEqualVorNach.add(new String[] { "ö", "oe" });
		StringUtil.listEqualStrasse.add(new String[] { "strasse", "str." });
		HashMap<String, String> diff = util.getValuesCompare(
				entry("vorname", "Jörg", "nachname", "Bäcker", "strasse", "Hauptstrasse", "ort", "Koeln", "as04", "a"),
				entry("vorname", "Joerg", "nachname", "Baecker", "strasse", "Hauptstr.", "ort", "Köln", "as04", "b"));
		assertEquals(1, diff.size());
		assertEquals("a^^^b", diff.get("as04"));
	}

	@Test
	public void compareFailsOnMissingField() {
		// A missing key makes getValuesCompare throw with a message that starts with "Error: "
		// instead of skipping the field.
		HashMap<String, String> partial = entry();
		partial.remove("telefon");
		try {
			util.getValuesCompare(entry(), partial);
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage().startsWith("Error: "));
		}
	}

	@Test
	public void readsCharacterGroups() {
		// The first group read is ä with ae.
		List<String[]> groups = util.getCharacter();
		assertArrayEquals(new String[] { "ä", "ae" }, groups.get(0));
	}
}
