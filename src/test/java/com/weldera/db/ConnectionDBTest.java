/*
 * Checks ConnectionDB against a local PostgreSQL database: running statements, reading the FTP
 * settings row, recording imported files, and how its static getters open and reuse connections.
 * The static url is set once before the tests and changed only inside try/finally blocks, because
 * the getters read it. Each test clears the tables it writes to, so reruns start from the same
 * rows.
 */
package com.weldera.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/** Runs against the main database EAS that db/setup.sh makes. */
public class ConnectionDBTest {

	private static final String EAS = "jdbc:postgresql://localhost:5432/EAS";
	private final ConnectionDB db = new ConnectionDB();

	@BeforeClass
	public static void pointAtLocalDatabase() {
		ConnectionDB.url = EAS;
	}

	@Test
	public void executeAndReadFtpInfo() {
		// execute returns true on success. The delete leaves the inserted row as the only one that
		// getFTPInfo reads back.
		assertTrue(db.execute("delete from ftpinfo"));
		assertTrue(db.execute("insert into ftpinfo values ('ftp://in', 'server1', 'secret', '21', 'down', 'backup')"));
		// getFTPInfo returns the row's columns as strings, in table order.
		assertArrayEquals(new String[] { "ftp://in", "server1", "secret", "21", "down", "backup" },
				db.getFTPInfo("select * from ftpinfo"));
		// A failing statement returns false instead of throwing.
		assertFalse(db.execute("insert into no_such_table values (1)"));
	}

	@Test
	public void importJobsSkipsDbFiles() throws Exception {
		File dir = new File(System.getProperty("java.io.tmpdir"), "import");
		File[] files = { new File(dir, "a.txt"), new File(dir, "Thumbs.db"), new File(dir, "b.csv") };
		// Three files are passed but only two are counted, because Thumbs.db is skipped. The test
		// never creates the files.
		assertEquals(2, db.importJobs(42, dir.getPath(), "", files, "tester"));

		List<String> imported = new ArrayList<String>();
		Connection con = ConnectionDB.getCon();
		Statement sm = con.createStatement();
		// The query depends on the schema that ConnectionDB.searchpath selects, so it has to run
		// on this statement before the select.
		sm.execute(ConnectionDB.searchpath);
		ResultSet rs = sm.executeQuery("select path, filename from importedfile where downloadid = 42 order by 2");
		while (rs.next()) {
			assertEquals(dir.getPath(), rs.getString(1));
			imported.add(rs.getString(2));
		}
		// The rows are deleted before the assertion, so the table is empty for the next run even
		// when the check fails.
		sm.execute("delete from importedfile");
		assertEquals(Arrays.asList("a.txt", "b.csv"), imported);

		// When the database cannot be reached, importJobs returns -1 instead of throwing.
		ConnectionDB.url = "jdbc:postgresql://localhost:5432/no_such_database";
		try {
			assertEquals(-1, db.importJobs(42, dir.getPath(), "", files, "tester"));
		} finally {
			ConnectionDB.url = EAS;
		}
	}

	@Test
	public void eachConnectionKeepsItsDatabase() throws Exception {
		// Each getter reads its own URL field. Pointing time management at the DE lookup database
		// shows that getCon still answers from EAS.
		ConnectionDB.url_time = "jdbc:postgresql://localhost:5432/klicktel_2005";
		ConnectionDB.user_time = ConnectionDB.userLookup;
		ConnectionDB.pass_time = ConnectionDB.passLookup;
		ConnectionDB.urlLookUp_DE = ConnectionDB.url_time;
		ConnectionDB.urlLookUp_ES = "jdbc:postgresql://localhost:5432/spain";
		assertEquals("klicktel_2005", ConnectionDB.getConTimeManagement().getCatalog());
		assertEquals("EAS", ConnectionDB.getCon().getCatalog());
		assertEquals("klicktel_2005", ConnectionDB.getLookupDBCon("DE").getCatalog());
		assertEquals("spain", ConnectionDB.getLookupDBCon("ES").getCatalog());
	}

	@Test
	public void getConKeepsOpenConnection() throws Exception {
		Connection con = ConnectionDB.getCon();
		// getCon returns the same connection while it is open and opens a new one once it has been
		// closed.
		assertSame(con, ConnectionDB.getCon());
		con.close();
		Connection again = ConnectionDB.getCon();
		assertNotSame(con, again);
		assertFalse(again.isClosed());
	}
}
