/*
 * Checks the lookup queries of LookupDao and Lib_Lookup against local PostgreSQL databases with
 * known rows: one German database and one Spanish one. Before any test runs, a class setup points
 * ConnectionDB's static lookup URLs at them, so every test shares that static state. Each test
 * compares the result with an exact expected list, so the order of the results matters. The last
 * tests check that database errors surface as exceptions and that a failed call leaves later
 * lookups working.
 */
package com.weldera.dao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.weldera.db.ConnectionDB;

/** Runs against the databases that db/setup.sh makes. */
public class LookupDaoTest {

	/**
	 * This instance serves only the lookups that are instance methods; the others are called
	 * statically.
	 */
	private final LookupDao dao = new LookupDao();

	@BeforeClass
	public static void pointAtLocalDatabases() {
		// These are static fields, so the URLs stay set for every later test in the same JVM until
		// other code assigns them again.
		ConnectionDB.urlLookUp_DE = "jdbc:postgresql://localhost:5432/klicktel_2005";
		ConnectionDB.urlLookUp_ES = "jdbc:postgresql://localhost:5432/spain";
	}

	@Test
	public void placesAndPostcodes() throws Exception {
		assertEquals(Arrays.asList("Berlin"), LookupDao.lookupPlzOrt("101", "", "DE"));
		// The lowercase prefix "kö" finds Köln, so the place search ignores case.
		assertEquals(Arrays.asList("Köln"), LookupDao.lookupOrt("kö", "DE"));
		// An empty prefix with an empty country code returns all five German places in
		// alphabetical order.
		assertEquals(Arrays.asList("Berlin", "Hamburg", "Köln", "Mainz", "München"), LookupDao.lookupOrt("", ""));
		assertEquals(Arrays.asList("10117", "10969"), dao.lookupPlz("Berlin", "fried", "DE"));
	}

	@Test
	public void streets() throws Exception {
		assertEquals(Arrays.asList("Friedrichstraße"), LookupDao.lookupStrasse("fr", "DE"));
		// The expected lists throughout are sorted, so the lookups return their rows in order.
		assertEquals(Arrays.asList("Friedrichstraße", "Invalidenstraße"), dao.lookupPlzStrasse("101", "", "DE"));
	}

	@Test
	public void phoneToAddress() throws Exception {
		// Each row holds one phone entry's fields in this order: postcode, place, first name, last
		// name, street, house number, salutation.
		List<String[]> rows = LookupDao.lookupTelephone("0301234567", "DE");
		assertEquals(1, rows.size());
		assertArrayEquals(new String[] { "10117", "Berlin", "Max", "Mustermann", "Friedrichstraße", "12a", "Herr" },
				rows.get(0));
		// lookupAddress returns only the postcode of the same entry.
		assertEquals(Arrays.asList("10117"), LookupDao.lookupAddress("0301234567", "DE"));
	}

	@Test
	public void namesCompaniesDomainsTitles() throws Exception {
		// Each result is the salutation and the first name joined by one space.
		assertEquals(Arrays.asList("Frau Maria", "Herr Max"), dao.lookupVornameAnrede("ma", "DE"));
		assertEquals(Arrays.asList("Maria", "Max"), LookupDao.lookupVorname("Ma", "DE"));
		// The uppercase prefix still matches, so the name lookups ignore case.
		assertEquals(Arrays.asList("Meier"), LookupDao.lookupNachName("MEI", "DE"));
		assertEquals(Arrays.asList("Weldera GmbH"), dao.lookupFirma("weld", "DE"));
		assertEquals(Arrays.asList("web.de", "weldera.de"), dao.lookupDomain("we", "DE"));
		// The load methods take no prefix and return the whole list for the country.
		assertEquals(Arrays.asList("gmx.de", "web.de", "weldera.de"), dao.loadDomain("DE"));
		assertEquals(Arrays.asList("Dr.", "Prof."), dao.loadTitel("DE"));
	}

	@Test
	public void diallingCodes() throws Exception {
		// Landline and mobile codes are separate lists: the full landline list holds no mobile
		// code, and each lookup below filters one list by prefix.
		assertEquals(Arrays.asList("0221", "030", "089"), dao.loadVorwahlen("DE"));
		assertEquals(Arrays.asList("030"), dao.lookupVorwahlen("03", "DE"));
		assertEquals(Arrays.asList("0151", "0171"), dao.loadMobile("DE"));
		assertEquals(Arrays.asList("0171"), dao.lookupVorwahlenMobile("017", "DE"));
		assertEquals(Arrays.asList("0221"), dao.lookupVorwahlenTelephone("02", "DE"));
		assertEquals(Arrays.asList("0151", "0171"), dao.lookupVorwahlenMobileTelephone("01", "DE"));
	}

	@Test
	public void otherLookup() throws Exception {
		// The caller's query ends in like and is completed with the typed text. The uppercase KÖ
		// still matches lower(ort), and both rows are kept, so duplicates are not removed.
		assertEquals(Arrays.asList("Köln", "Köln"), dao.lookupOther("select ort from strasse where lower(ort) like", "KÖ", "DE"));
	}

	@Test
	public void dataLookup() throws Exception {
		List<String> columns = Arrays.asList("vorname", "nachname");
		// An empty condition and an empty country still return the one telephone row, with just
		// the requested columns in the given order.
		List<String[]> rows = Lib_Lookup.dataLookup("telefon", columns, "", "");
		assertEquals(1, rows.size());
		assertArrayEquals(new String[] { "Max", "Mustermann" }, rows.get(0));
		// A null condition behaves like an empty one.
		assertEquals(1, Lib_Lookup.dataLookup("telefon", columns, null, "DE").size());
		// The condition is passed as SQL and narrows the rows.
		assertEquals(1, Lib_Lookup.dataLookup("vorname", columns.subList(0, 1), "anrede = 'Frau'", "DE").size());
		// the DE connection is closed, so Spain gets its own database
		assertEquals(Arrays.asList("Mainz"), LookupDao.lookupOrt("Ma", "ES"));
	}

	@Test
	public void errorPaths() throws Exception {
		try {
			// A missing table makes dataLookup throw, with the database error wrapped in a message
			// that starts with "DB Exception: ".
			Lib_Lookup.dataLookup("no_such_table", Arrays.asList("x"), "", "DE");
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage().startsWith("DB Exception: "));
		}
		// the failed transaction does not reach the next lookup
		assertEquals(Arrays.asList("Hamburg"), LookupDao.lookupOrt("Ham", "DE"));
		// Every DE lookup reads this static search path, so it is saved here and put back in
		// finally; otherwise later tests would run in the missing schema.
		String searchPath = ConnectionDB.searchpath_lookup_DE;
		ConnectionDB.searchpath_lookup_DE = "set search_path to no_such_schema;";
		try {
			// the procedures are not found
			assertTrue(LookupDao.lookupAddress("0301234567", "DE").isEmpty());
			// With no procedures found, lookupAddress returns an empty list but lookupOrt throws,
			// so the two report the error differently.
			LookupDao.lookupOrt("K", "DE");
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage().startsWith("DB Exception: "));
		} finally {
			ConnectionDB.searchpath_lookup_DE = searchPath;
		}
	}
}
