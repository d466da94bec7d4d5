/*
 * Supplies PostgreSQL access in two styles: static getters that lazily open and cache one shared
 * connection per target (main schema, time tracking, work database, admin account, country and pet
 * lookup databases), and instance methods that open a short-lived connection, set the main search
 * path, run a query or stored-function calls, commit and close. Passwords come from a properties
 * file read during class initialization, while URLs, schemas and user names are fixed fields.
 * Every caller of a static getter receives the same cached object, so closing it makes the next
 * call open a new one.
 */
package com.weldera.db;

import com.weldera.util.PrdLog;
import com.enterprisedt.util.debug.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

public class ConnectionDB {
	private static Logger log = PrdLog.getLogger(ConnectionDB.class);
	// the passwords, read from config/db.properties in the working directory
	private static Properties settings = loadSettings();

	public static String url = "jdbc:postgresql://10.10.1.10:5432/EAS";
	/**
	 * Each search path string is a SQL statement run before the real query, so unqualified table
	 * and function names resolve in that schema.
	 */
	public static String searchpath = "set search_path=az_polo;";
	public static String user = "ps_app";
	/**
	 * Null when the properties file is missing or lacks the key, because loadSettings then returns
	 * an empty set.
	 */
	public static String pass = settings.getProperty("pass");
	
	public static String url_work = "jdbc:postgresql://10.10.1.10/Production1";
	public static String searchpath_work = "set search_path = webproduction;";
	public static String user_work = "ps_webproduction";
	public static String pass_work = settings.getProperty("pass_work");

	public static String url_time = "jdbc:postgresql://10.10.1.10/Production1";
	public static String searchpath_timemanagement = "set search_path=timemanagement;";
	public static String user_time = "ps_time";
	public static String pass_time = settings.getProperty("pass_time");

	/**
	 * getLookupDBCon picks one of the URLs below from a two-letter country code; all of them use
	 * userLookup and passLookup.
	 */
	public static String searchpath_lookup_DE = "set search_path to address;";
	public static String urlLookUp_DE = "jdbc:postgresql://10.10.1.4/klicktel_2005";
	
	public static String searchpath_lookup_AT = "set search_path to address_austria;";
	public static String urlLookUp_AT = "jdbc:postgresql://10.10.1.4/austria";
	
	public static String searchpath_lookup_SK = "set search_path to address_slowakai;";
	public static String urlLookUp_SK = "jdbc:postgresql://10.10.1.4/slowakai";
	
	public static String searchpath_lookup_NL = "set search_path to address_netherland;";
	public static String urlLookUp_NL = "jdbc:postgresql://10.10.1.4/netherland";
	
	public static String searchpath_lookup_BE = "set search_path to address_belegium;";
	public static String urlLookUp_BE = "jdbc:postgresql://10.10.1.4/belegium";
	
	public static String searchpath_lookup_FR = "set search_path to address_frankreich;";
	public static String urlLookUp_FR = "jdbc:postgresql://10.10.1.4/frankreich";
	
	public static String searchpath_lookup_PL = "set search_path to address_polen;";
	public static String urlLookUp_PL = "jdbc:postgresql://10.10.1.4/polen";
	
	public static String searchpath_lookup_SI = "set search_path to address_slovania;";
	public static String urlLookUp_SI = "jdbc:postgresql://10.10.1.4/slovania";
	
	public static String searchpath_lookup_CH = "set search_path to address_swiss;";
	public static String urlLookUp_CH = "jdbc:postgresql://10.10.1.4/swiss";
	
	public static String searchpath_lookup_CZ = "set search_path to address_tschech;";
	public static String urlLookUp_CZ = "jdbc:postgresql://10.10.1.4/tschech";
	
	public static String searchpath_lookup_HR = "set search_path to address_kroatien;";
	public static String urlLookUp_HR = "jdbc:postgresql://10.10.1.4/kroatien";
	
	public static String searchpath_lookup_HU = "set search_path to address_hungary;";
	public static String urlLookUp_HU = "jdbc:postgresql://10.10.1.4/hungary";
	
	public static String searchpath_lookup_ES = "set search_path to address_spain;";
	public static String urlLookUp_ES = "jdbc:postgresql://10.10.1.4/spain";
	
	public static String searchpath_lookup_pet = "set search_path to thucung;";
	public static String urlLookUp_pet = "jdbc:postgresql://10.10.1.4/lookup";
	
	public static String userLookup = "ps_lookup";
	public static String passLookup = settings.getProperty("passLookup");

	public static String pass_admin = settings.getProperty("pass_admin");
	
	/**
	 * Cached connections returned by the static getters; each stays null until its first
	 * successful open. lookupDBcon is shared by getLookupDBCon and getLookupDBCon_Pet, and each
	 * replaces it whenever it points at a different URL.
	 */
	private static Connection con;
	private static Connection timeCon;
	private static Connection production1Con;
	private static Connection userDBcon;
	private static Connection lookupDBcon;
	/**
	 * Get jdbc connection to database
	 * @return Connection
	 */
	public static Connection getConTimeManagement() {

		try {
			// The driver class is loaded only before the first open; later reopens rely on it
			// being registered already.
			if (ConnectionDB.timeCon == null) {
				Class.forName("org.postgresql.Driver").newInstance();
				ConnectionDB.timeCon = DriverManager.getConnection(
						ConnectionDB.url_time, ConnectionDB.user_time, ConnectionDB.pass_time);
			} else if (ConnectionDB.timeCon.isClosed()) {
				// A closed connection is replaced with a new one. Any failure is logged, and the
				// previous field value, possibly null or closed, is returned.
				ConnectionDB.timeCon = DriverManager.getConnection(ConnectionDB.url_time,
						ConnectionDB.user_time, ConnectionDB.pass_time);
			}

		} catch (Exception e) {
			log.error(e.toString());
			e.printStackTrace();
		}
		return ConnectionDB.timeCon;
	}
	
	/**
	 * Runs one statement on a new connection to url: search path first, then the statement, then
	 * commit. Returns false on any SQLException, including a failed connect, and true otherwise,
	 * closing the connection in the finally block.
	 */
	public boolean execute(String strpgsql) {
		Connection conn = null;
		try {
			conn = DriverManager.getConnection(ConnectionDB.url,
					ConnectionDB.user, ConnectionDB.pass);
			// With autocommit off, the statement's changes only become permanent at the explicit
			// commit below.
			conn.setAutoCommit(false);
			Statement sm = conn.createStatement();
			sm.execute(ConnectionDB.searchpath);
			
			sm.execute(strpgsql);
			conn.commit();
		} catch (SQLException e) {
			System.out.println(e.getMessage() + "--execute--");
			return false;
		} finally {
			try {
				conn.close();
			} catch (Exception ex) {
			}
		}
		return true;
	}
	
	/**
	 * Read the FTP settings returned by the given query
	 * @return ftplocation, servername, password, port, downloadfolder, backupfolder
	 */
	public String[] getFTPInfo(String strpgsql) {
		// Slots stay null when their column is null or no row comes back. With several rows the
		// loop overwrites, so the last row wins: a query matching two FTP rows returns the second
		// row's six values.
		String[] arrl = new String[6];
		Connection conn;
		try {
			conn = DriverManager.getConnection(ConnectionDB.url,
					ConnectionDB.user, ConnectionDB.pass);
			conn.setAutoCommit(false);
		} catch (SQLException e) {
			System.out.println(e.getMessage() + "--getFolderID--");
			// If the connection cannot be opened, the all-null array is returned instead of an
			// exception.
			return arrl;
		}
		try {
			Statement sm = conn.createStatement();
			sm.execute(ConnectionDB.searchpath);
			
			ResultSet rs = sm.executeQuery(strpgsql);
			conn.commit();

			while(rs.next()) {
				arrl[0] = rs.getString("ftplocation");
				arrl[1] = rs.getString("servername");
				arrl[2] = rs.getString("password");
				arrl[3] = rs.getString("port");
				arrl[4] = rs.getString("downloadfolder");
				arrl[5] = rs.getString("backupfolder");
			}
		} catch (SQLException e) {
			// A failure after connecting returns whatever slots were filled so far, possibly none.
			System.out.println(e.getMessage() + "--getFolderID--");
			
		} finally {
			try {
				conn.close();
			} catch (Exception ex) {
			}
		}
		return arrl;
	}

	private static Properties loadSettings() {
		Properties loaded = new Properties();
		// Resolved against the process working directory, so the settings read depend on where the
		// program is started.
		try (FileInputStream in = new FileInputStream(System.getProperty("user.dir") + "/config/db.properties")) {
			loaded.load(in);
		} catch (IOException e) {
			// The failure is only printed; the empty Properties returned leaves every password
			// field null.
			System.out.println(e.getMessage() + "--loadSettings--");
		}
		return loaded;
	}

	/**
	 * Registers the PostgreSQL driver by loading its class; failure is printed, not thrown.
	 */
	public void loadDriver() {
		try {
			Class.forName("org.postgresql.Driver").newInstance();
		} catch (Exception e) {
			System.out.println(
					"Failed to load PostgreSQL driver." + e.toString());
		}
	}
	
	// Imports every file except .db files through importfile(); returns the count, or -1 on error.
	public int importJobs(int downloadid,String path, String fullname, File[] fname, String username) {
		// The fullname argument is never read on entry; it is overwritten for each file.
		Connection conn = null;
		int countf = 0;
		
		// Backslashes and single quotes are doubled so folder names keep them inside the quoted
		// SQL literals built below; file names get the same treatment.
		path = path.replace("\\","\\\\").replace("'", "''");
		try {
			conn = DriverManager.getConnection(ConnectionDB.url,
					ConnectionDB.user, ConnectionDB.pass);
			conn.setAutoCommit(false);
			Statement sm = conn.createStatement();
			sm.execute(ConnectionDB.searchpath);
			System.out.println("Length Name: "+fname.length+ "\n");
			for (int i=0;i<fname.length; i++) {
				String strpgsql = "";
				String fn = fname[i].getName();
				String fnSql = fn.replace("\\","\\\\").replace("'", "''");
				// Joins the escaped folder and the escaped file name with two backslash
				// characters, matching the doubled form used in the escaped path.
				fullname = path + "\\\\" +fnSql;
				System.out.println("FileName: "+fn+ "\n");
				// Only names ending in .db are skipped. Example: with report.csv, Thumbs.db and
				// data.txt, importfile runs twice and the method returns 2.
				if (!fn.endsWith(".db")) {
					System.out.println("\n inside: ");
					strpgsql = "select * from importfile('"+downloadid+"','"
										+path+"','"+fnSql+"','"+fullname + "');";
					sm.execute(strpgsql);
					// Committing after each file keeps the earlier imports if a later call fails,
					// although the method then returns -1.
					conn.commit();
					countf++;
				}
			}

			sm.close();
		} catch (SQLException ex) {
			System.out.println(ex.getMessage());
			ex.printStackTrace();
			return -1;
		} finally {
			try {
				conn.close();
			} catch (Exception ex) {
			}
		}
		return countf;

	}
	
	/**
	 * Shared connection to url with the main user. No search path is set here, so the server's
	 * default schema applies unless callers set one.
	 */
	public static Connection getCon() {

		try {
			if (ConnectionDB.con == null) {
				Class.forName("org.postgresql.Driver").newInstance();
				ConnectionDB.con = DriverManager.getConnection(
						ConnectionDB.url, ConnectionDB.user, ConnectionDB.pass);
			} else if (ConnectionDB.con.isClosed()) {
				ConnectionDB.con = DriverManager.getConnection(ConnectionDB.url,
						ConnectionDB.user, ConnectionDB.pass);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return ConnectionDB.con;
	}
	
	/**
	 * Opens url, the same database as getCon, but as the fixed postgres account with pass_admin,
	 * cached separately in production1Con.
	 */
	public static Connection getConProduction1() {

		try {
			if (ConnectionDB.production1Con == null) {
				Class.forName("org.postgresql.Driver").newInstance();
				ConnectionDB.production1Con = DriverManager.getConnection(
						ConnectionDB.url, "postgres", ConnectionDB.pass_admin);
			} else if (ConnectionDB.production1Con.isClosed()) {
				ConnectionDB.production1Con = DriverManager.getConnection(ConnectionDB.url,
						"postgres", ConnectionDB.pass_admin);
			}

		} catch (Exception e) {
			e.printStackTrace();

		}
		return ConnectionDB.production1Con;
	}
	
	/**
	 * Shared connection to the work database with the user_work credentials.
	 */
	public static Connection getUserDBCon() {

		try {
			if (ConnectionDB.userDBcon == null) {
				Class.forName("org.postgresql.Driver").newInstance();
				ConnectionDB.userDBcon = DriverManager.getConnection(
						ConnectionDB.url_work, ConnectionDB.user_work, ConnectionDB.pass_work);
			} else if (ConnectionDB.userDBcon.isClosed()) {
				ConnectionDB.userDBcon = DriverManager.getConnection(ConnectionDB.url_work,
						ConnectionDB.user_work, ConnectionDB.pass_work);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return ConnectionDB.userDBcon;
	}
	
	public static Connection getLookupDBCon(String land) {
		// Matching is exact and case-sensitive; an empty code and DE both select the German URL.
		String urlLookUp = "";
			if ("".equals(land)) {
				urlLookUp = ConnectionDB.urlLookUp_DE;
			} else if (land.equals("AT")) {
				urlLookUp = ConnectionDB.urlLookUp_AT;
			} else if (land.equals("BE")) {
				urlLookUp = ConnectionDB.urlLookUp_BE;
			} else if (land.equals("CH")) {
				urlLookUp = ConnectionDB.urlLookUp_CH;
			} else if (land.equals("CZ")) {
				urlLookUp = ConnectionDB.urlLookUp_CZ;
			} else if (land.equals("DE")) {
				urlLookUp = ConnectionDB.urlLookUp_DE;
			} else if (land.equals("FR")) {
				urlLookUp = ConnectionDB.urlLookUp_FR;
			} else if (land.equals("HR")) {
				urlLookUp = ConnectionDB.urlLookUp_HR;
			} else if (land.equals("NL")) {
				urlLookUp = ConnectionDB.urlLookUp_NL;
			} else if (land.equals("PL")) {
				urlLookUp = ConnectionDB.urlLookUp_PL;
			} else if (land.equals("SI")) {
				urlLookUp = ConnectionDB.urlLookUp_SI;
			}else if (land.equals("SK")) {
				urlLookUp = ConnectionDB.urlLookUp_SK;
			}else if (land.equals("HU")) {
				urlLookUp = ConnectionDB.urlLookUp_HU;
			}else if (land.equals("ES")) {
				urlLookUp = ConnectionDB.urlLookUp_ES;
			}
	
			// The cached connection is reused only while it is open and its metadata URL equals
			// the chosen one. Asking for AT after DE therefore replaces it with a new connection.
			try {
				if (ConnectionDB.lookupDBcon == null) {
					Class.forName("org.postgresql.Driver").newInstance();
					ConnectionDB.lookupDBcon = DriverManager.getConnection(
							urlLookUp, ConnectionDB.userLookup, ConnectionDB.passLookup);
				} else if (ConnectionDB.lookupDBcon.isClosed()
						|| !urlLookUp.equals(ConnectionDB.lookupDBcon.getMetaData().getURL())) {
					ConnectionDB.lookupDBcon = DriverManager.getConnection(urlLookUp,
							ConnectionDB.userLookup, ConnectionDB.passLookup);
				}
	
			} catch (Exception e) {
				e.printStackTrace();
			}
		return ConnectionDB.lookupDBcon;
	}
	/**
	 * Points the same lookupDBcon field at the pet lookup database, so alternating with
	 * getLookupDBCon reconnects each time the URL switches.
	 */
	public static Connection getLookupDBCon_Pet() {
		
		
		try {
			if (ConnectionDB.lookupDBcon == null) {
				Class.forName("org.postgresql.Driver").newInstance();
				ConnectionDB.lookupDBcon = DriverManager.getConnection(
						ConnectionDB.urlLookUp_pet, ConnectionDB.userLookup, ConnectionDB.passLookup);
			} else if (ConnectionDB.lookupDBcon.isClosed()
					|| !ConnectionDB.urlLookUp_pet.equals(ConnectionDB.lookupDBcon.getMetaData().getURL())) {
				ConnectionDB.lookupDBcon = DriverManager.getConnection(ConnectionDB.urlLookUp_pet,
						ConnectionDB.userLookup, ConnectionDB.passLookup);
			}

		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Can not connect to DB :"+ ConnectionDB.urlLookUp_pet+".Because "+e.toString());
		}
	return ConnectionDB.lookupDBcon;
	}

}
