/*
 * Runs country-specific lookups against a lookup database: postal codes and places, streets, phone
 * numbers, first and last names, companies, domains, dialling codes and titles. Every public
 * method follows one sequence: get a connection for the country code from ConnectionDB, turn off
 * auto-commit, run the country's statement from getSearchPathLookup on that connection, call one
 * database function with the caller's text, commit, and copy rows into a new list. Each call opens
 * and closes its own connection, so methods share no database state; the only shared member is the
 * static logger. An SQLException is logged and rethrown as a plain Exception, except in
 * lookupAddress, which returns what it has.
 */
package com.weldera.dao;

import com.weldera.db.ConnectionDB;
import com.weldera.util.PrdLog;
import com.enterprisedt.util.debug.Logger;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * Has no instance fields, so the static and instance methods behave alike; the split only changes
 * how callers reach them.
 */
public class LookupDao {
	
	/**
	 * Receives every failure together with the full SQLException, which matters because the
	 * rethrown Exception keeps only its text.
	 */
	protected static Logger log = PrdLog.getLogger(LookupDao.class);

	/**
	 * Maps a country code to the statement ConnectionDB holds for that country; callers execute
	 * the returned text on the lookup connection before their query. The empty string is treated
	 * like "DE", so both give the same statement. Matching is exact and case-sensitive: "at" or an
	 * unlisted code such as "IT" falls through every branch and returns "", and a null code throws
	 * NullPointerException at the first land.equals call.
	 */
	private static String getSearchPathLookup(String land){
		String searchPath ="";
		if("".equals(land))
			searchPath = ConnectionDB.searchpath_lookup_DE;
		else if(land.equals("AT"))
			searchPath = ConnectionDB.searchpath_lookup_AT;
		else if(land.equals("BE"))
			searchPath = ConnectionDB.searchpath_lookup_BE;
		else if(land.equals("CH"))
			searchPath = ConnectionDB.searchpath_lookup_CH;
		else if(land.equals("CZ"))
			searchPath = ConnectionDB.searchpath_lookup_CZ;
		else if(land.equals("DE"))
			searchPath = ConnectionDB.searchpath_lookup_DE;
		else if(land.equals("FR"))
			searchPath = ConnectionDB.searchpath_lookup_FR;
		else if(land.equals("HR"))
			searchPath = ConnectionDB.searchpath_lookup_HR;
		else if(land.equals("NL"))
			searchPath = ConnectionDB.searchpath_lookup_NL;
		else if(land.equals("PL"))
			searchPath = ConnectionDB.searchpath_lookup_PL;
		else if(land.equals("SI"))
			searchPath = ConnectionDB.searchpath_lookup_SI;
		else if(land.equals("SK"))
			searchPath = ConnectionDB.searchpath_lookup_SK;
		else if(land.equals("HU"))
			searchPath = ConnectionDB.searchpath_lookup_HU;
		else if(land.equals("ES"))
			searchPath = ConnectionDB.searchpath_lookup_ES;
		
				
		return searchPath;
	}
	
	/**
	 * 
	 * @param String strPlz
	 * @param String strOrt
	 * @return
	 * @throws Exception
	 *
	 */
	public static List<String> lookupPlzOrt(String strPlz, String strOrt, String land) throws Exception {
		// Declared outside the try so the finally block can reach it; if getLookupDBCon fails it
		// stays null, and the NullPointerException from con.isClosed() is caught inside the
		// finally, so the original failure still reaches the caller.
		Connection con = null;
		List<String> result = new ArrayList<String>();
		try {
			// The same land value chooses both the connection and, through getSearchPathLookup,
			// the statement run on it, so one call never mixes countries.
			con = ConnectionDB.getLookupDBCon(land);  
			// With auto-commit off, the setup statement, the function call and the commit below
			// form one transaction on this connection.
			con.setAutoCommit(false);
			Statement sm = con.createStatement();
			// Runs before the lookup and on the same connection, so anything it sets for the
			// session is in effect for the query below; swapping these steps would run the query
			// without it.
			sm.execute(getSearchPathLookup(land));
			
			// Selects from the function as a table through a PreparedStatement instead of the JDBC
			// call escape the other methods use; the two placeholders are bound in the order
			// postal code, then place.
			String strsql = "select * from sp_lookupplzort(?,?)";
			PreparedStatement ps = con.prepareStatement(strsql);
			ps.setString(1, strPlz);
			ps.setString(2, strOrt);
			ps.execute();
			// The commit happens before the rows are read; each row adds its ort column to result,
			// so no match yields an empty list, never null.
			ResultSet rs = ps.getResultSet();
			con.commit();
	        
			while (rs.next()) {
				result.add(rs.getString("ort"));
			}
		} catch (SQLException ex) {
			// Only SQLException is caught; the new Exception carries the driver message text but
			// not the original as its cause. Runtime exceptions, such as one from
			// getSearchPathLookup on a null land, pass through unchanged.
			log.error(" lookupPlzOrt() fail . ", ex);
			throw new Exception("DB Exception: " + ex.toString());
		}finally{
			// Close failures are only printed, so closing never replaces the method's return value
			// or the exception already thrown.
			try {
				if(!con.isClosed())
					con.close();	
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 
	 * @param String strOrt
	 * @param String strPlz
	 * @return List<String>
	 * @throws Exception
	 *
	 */
	public static List<String> lookupOrtPlz(String strOrt, String strPlz, String land) throws Exception {
		// Calls the same database function as lookupPlz with the place first; here the second
		// argument is a postal code, whereas lookupPlz passes a street in that slot. Column 1 of
		// each row is returned.
		Connection con = null;
		List<String> s = new ArrayList<String>();
		
		try {
			con = ConnectionDB.getLookupDBCon(land);  
			con.setAutoCommit(false);
			Statement sm = con.createStatement();
			sm.execute(getSearchPathLookup(land));
			String strsql = "sp_lookuport_strasse_plz(?,?)";
			// Uses the JDBC call escape; the two placeholders inside the function text are bound
			// by position as place, then postal code.
			CallableStatement cs = con.prepareCall("{ call " + strsql + " }");
			cs.setString(1, strOrt);
			cs.setString(2, strPlz);
			cs.execute();
			// Only the first result of the call is read; each row contributes one string from
			// column 1.
			ResultSet rs = cs.getResultSet();
			con.commit();
			while(rs.next()){
				s.add(rs.getString(1));
			}
		} catch (SQLException ex) {
			log.error(" lookupOrtPlz() fail . ", ex);
			throw new Exception("DB Exception: " + ex.toString());
		}finally{
			try {
				if(!con.isClosed())
					con.close();	
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return s;
	}
	/**
	 * 
	 * @param String strOrt
	 * @param String strStrasse
	 * @return List<String>
	 * @throws Exception
	 *
	 */
	public List<String> lookupPlz(String strOrt, String strStrasse, String land) throws Exception {
		// Sends place and street to sp_lookuport_strasse_plz, the function lookupOrtPlz also
		// calls, and returns column 1 of each row.
		Connection con = null;
		List<String> s = new ArrayList<String>();
		try {
			con = ConnectionDB.getLookupDBCon(land);  
			con.setAutoCommit(false);
			Statement sm = con.createStatement();
			sm.execute(getSearchPathLookup(land));
			String strsql = "sp_lookuport_strasse_plz(?,?)";
			CallableStatement cs = con.prepareCall("{ call " + strsql + " }");
			cs.setString(1, strOrt);
			cs.setString(2, strStrasse);
			cs.execute();
			ResultSet rs = cs.getResultSet();
			con.commit();
			while (rs.next()) {
				s.add(rs.getString(1));
			}
		} catch (SQLException ex) {
			log.error(" lookupPlz() fail . ", ex);
			throw new Exception("DB Exception: " + ex.toString());
		}finally{
			try {
				if(!con.isClosed())
					con.close();	
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return s;
	}
	/**
	 * 
	 * @param String ort
	 * @return List<String>
	 * @throws Exception
	 *
	 */
	public static List<String> lookupOrt(String ort, String land) throws Exception {
		// Reuses sp_lookupplzort with the postal code fixed to the empty literal in the SQL text,
		// so only the place is bound; unlike lookupPlzOrt it goes through the call escape and
		// reads column 1 rather than the column named ort.
		Connection con = null;
		List<String> s = new ArrayList<String>();
		try {
			con = ConnectionDB.getLookupDBCon(land);  
			con.setAutoCommit(false);
			Statement sm = con.createStatement();
			sm.execute(getSearchPathLookup(land));
			// The single placeholder is parameter index 1 even though it is the function's second
			// argument, because the literal '' is not a placeholder.
			String strsql = "sp_lookupplzort('',?)";
			CallableStatement cs = con.prepareCall("{ call " + strsql + " }");
			cs.setString(1, ort);
			cs.execute();
			ResultSet rs = cs.getResultSet();
			con.commit();
			while(rs.next()){
				s.add(rs.getString(1));
			}
		} catch (SQLException ex) {
			log.error(" lookupOrt() fail . ", ex);
			ex.printStackTrace();
			throw new Exception("DB Exception: " + ex.toString());
		}finally{
			try {
				if(!con.isClosed())
					con.close();	
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return s;
	}
	
	/**
	 * Searches streets with sp_lookupstrasse, whose first two arguments are fixed empty literals;
	 * the street text is bound to the only placeholder, index 1, which is the function's third
	 * argument.
	 */
	public static List<String> lookupStrasse(String strStrasse, String land) throws Exception{
		Connection con = null;
		List<String> s = new ArrayList<String>();
		try {
			con = ConnectionDB.getLookupDBCon(land);  
			con.setAutoCommit(false);
			Statement sm = con.createStatement();
			sm.execute(getSearchPathLookup(land));
			String strsql = "sp_lookupstrasse( '','',?)";
			CallableStatement cs = con.prepareCall("{ call " + strsql + " }");
			cs.setString(1, strStrasse);
			cs.execute();
			ResultSet rs = cs.getResultSet();
			con.commit();
			while(rs.next()){
				s.add(rs.getString(1));
			}
		} catch (SQLException ex) {
			log.error(" lookupStrasse() fail . ", ex);
			ex.printStackTrace();
			throw new Exception("DB Exception: " + ex.toString());
		}finally{
			try {
				if(!con.isClosed())
					con.close();	
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return s;
	}
	
	/**
	 * Returns one seven-element array per row for a phone number, in the fixed order postal code,
	 * place, first name, last name, street, house number, salutation; callers must index into that
	 * order.
	 */
	public static List<String[]> lookupTelephone(String strTelephone, String land) throws Exception{
		List<String[]> result = new ArrayList<String[]>();
		Connection con = null;
		// These start as "" but are all overwritten for each row before use, so a column holding
		// SQL NULL gives null in the array, not "".
		String v_plz = "";
		String v_ort = "";
		String v_vorname = "";
		String v_nachname = "";
		String v_strasse = "";
		String v_hausnr = "";
		String v_anrede = "";
		try {
			con = ConnectionDB.getLookupDBCon(land);  
			con.setAutoCommit(false);
			Statement sm = con.createStatement();
			sm.execute(getSearchPathLookup(land));
			String strsql = "sp_lookupphone(?)";
			CallableStatement cs = con.prepareCall("{ call " + strsql + " }");
			cs.setString(1, strTelephone);
			cs.execute();
			ResultSet rs = cs.getResultSet();
			con.commit();
			while(rs.next()){
				v_plz = rs.getString("plz");
				v_ort = rs.getString("ort");
				v_vorname = rs.getString("vorname");
				v_nachname = rs.getString("nachname");
				v_strasse = rs.getString("strasse");
				v_hausnr = rs.getString("hausnummer");
				v_anrede = rs.getString("anrede");
				// A new array is built per row, so later rows never overwrite earlier entries in
				// result even though the seven variables are reused.
				String[] arr = { v_plz, v_ort, v_vorname, v_nachname, v_strasse, v_hausnr, v_anrede };
				result.add(arr);
			}
		} catch (SQLException ex) {
			log.error(" lookupTelephone() fail . ", ex);
			ex.printStackTrace();
			throw new Exception("DB Exception: " + ex.toString());
		}finally{
			try {
				if(!con.isClosed())
					con.close();	
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	
	/**
	 * 
	 * @param String strPlz
	 * @param String strStrasse
	 * @return List<String>
	 * @throws Exception
	 *
	 */
	public List<String> lookupPlzStrasse(String strPlz, String strStrasse, String land) throws Exception {
		// Uses the street function of lookupStrasse but binds the postal code to its first
		// argument and the street to its third, leaving the middle one as ''; placeholder indexes
		// 1 and 2 therefore map to function positions 1 and 3.
		Connection con = null;
		List<String> s = new ArrayList<String>();
		try {
			con = ConnectionDB.getLookupDBCon(land);  
			con.setAutoCommit(false);
			Statement sm = con.createStatement();
			sm.execute(getSearchPathLookup(land));
			String strsql = "sp_lookupstrasse( ?,'',?)";
			CallableStatement cs = con.prepareCall("{ call " + strsql + " }");
			cs.setString(1, strPlz);
			cs.setString(2, strStrasse);
			cs.execute();
			ResultSet rs = cs.getResultSet();
			con.commit();
			while (rs.next()) {
				s.add(rs.getString(1));
			}
		} catch (SQLException ex) {
			log.error(" lookupPlzStrasse() fail . ", ex);
			ex.printStackTrace();
			throw new Exception("DB Exception: " + ex.toString());
		}finally{
			try {
				if(!con.isClosed())
					con.close();	
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return s;
	}

	/**
	 * 
	 * @param String strVorname
	 * @return List<String>
	 * @throws Exception
	 */
	public List<String> lookupVornameAnrede(String strVorname, String land) throws Exception {
		// Each entry joins salutation and first name with one space, so "A" and "B" give "A B"; a
		// NULL column becomes the text "null" through string concatenation.
		Connection con = null;
		List<String> s = new ArrayList<String>();
		try {
			con = ConnectionDB.getLookupDBCon(land);  
			con.setAutoCommit(false);
			Statement sm = con.createStatement();
			sm.execute(getSearchPathLookup(land));
			String strsql = "sp_lookupvornameanrede(?)";
			CallableStatement cs = con.prepareCall("{ call " + strsql + " }");
			cs.setString(1, strVorname);
			cs.execute();
			ResultSet rs = cs.getResultSet();
			con.commit();
	      	while(rs.next()){
	      		s.add(rs.getString("anrede") + " " + rs.getString("vorname") );
	      	}
		} catch (SQLException ex) {
			log.error(" lookupVornameAnrede() fail . ", ex);
			ex.printStackTrace();
			throw new Exception("DB Exception: " + ex.toString());
		}finally{
			try {
				if(!con.isClosed())
					con.close();	
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return s;
	}
	/**
	 * 
	 * @param String strVorname
	 * @return List<String>
	 * @throws Exception
	 */
	public static List<String> lookupVorname(String strVorname, String land) throws Exception {
		// Calls the same function as lookupVornameAnrede but keeps only the vorname column, so
		// rows that differ only in salutation add the same string more than once.
		Connection con = null;
		List<String> s = new ArrayList<String>();
		try {
			con = ConnectionDB.getLookupDBCon(land);  
			con.setAutoCommit(false);
			Statement sm = con.createStatement();
			sm.execute(getSearchPathLookup(land));
			String strsql = "sp_lookupvornameanrede(?)";
			CallableStatement cs = con.prepareCall("{ call " + strsql + " }");
			cs.setString(1, strVorname);
			cs.execute();
			ResultSet rs = cs.getResultSet();
			con.commit();
			while(rs.next()){
				s.add(rs.getString("vorname") );
			}
		} catch (SQLException ex) {
			log.error(" lookupVorname() fail . ", ex);
			ex.printStackTrace();
			throw new Exception("DB Exception: " + ex.toString());
		}finally{
			try {
				if(!con.isClosed())
					con.close();	
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return s;
	}	
	/**
	 * 
	 * @param String strDomain
	 * @return List<String>
	 * @throws Exception
	 *
	 */
	public List<String> lookupDomain(String strDomain, String land) throws Exception {
		// Single-argument lookup through sp_lookupdomain; column 1 of each row is returned.
		Connection con = null;
		List<String> s = new ArrayList<String>();
		try {
			con = ConnectionDB.getLookupDBCon(land);  
			con.setAutoCommit(false);
			Statement sm = con.createStatement();
			sm.execute(getSearchPathLookup(land));
			String strsql = "sp_lookupdomain(?)";
			CallableStatement cs = con.prepareCall("{ call " + strsql + " }");
			cs.setString(1, strDomain);
			cs.execute();
			ResultSet rs = cs.getResultSet();
			con.commit();
			while (rs.next()) {
				s.add(rs.getString(1));
			}
		} catch (SQLException ex) {
			log.error(" lookupdomain() fail . ", ex);
			ex.printStackTrace();
			throw new Exception("DB Exception: " + ex.toString());
		}finally{
			try {
				if(!con.isClosed())
					con.close();	
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return s;
	}
	/**
	 * 
	 * @param String land
	 * @return List<String>
	 * @throws Exception
	 *
	 */
	public List<String> loadDomain(String land) throws Exception {
		// Takes no search text: the function is called with an empty argument list, so land only
		// chooses the connection and the setup statement.
		Connection con = null;
		List<String> s = new ArrayList<String>();
		try {
			con = ConnectionDB.getLookupDBCon(land);  
			con.setAutoCommit(false);
			Statement sm = con.createStatement();
			sm.execute(getSearchPathLookup(land));
			String strsql = "sp_loaddomain()";
			CallableStatement cs = con.prepareCall("{ call " + strsql + " }");
			cs.execute();
			ResultSet rs = cs.getResultSet();
			con.commit();
			while (rs.next()) {
				s.add(rs.getString(1));
			}
		} catch (SQLException ex) {
			log.error(" loadDomain() fail . ", ex);
			ex.printStackTrace();
			throw new Exception("DB Exception: " + ex.toString());
		}finally{
			try {
				if(!con.isClosed())
					con.close();	
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return s;
	}
	/**
	 * 
	 * @param String land
	 * @return List<String> 
	 * @throws Exception
	 *
	 */
	public List<String> loadVorwahlen(String land) throws Exception {
		// Like loadDomain, lists every row of sp_loadvorwahl for the country without any filter
		// value.
		Connection con = null;
		List<String> s = new ArrayList<String>();
		try {
			con = ConnectionDB.getLookupDBCon(land);  
			con.setAutoCommit(false);
			Statement sm = con.createStatement();
			sm.execute(getSearchPathLookup(land));
			String strsql = "sp_loadvorwahl()";
			CallableStatement cs = con.prepareCall("{ call " + strsql + " }");
			cs.execute();
			ResultSet rs = cs.getResultSet();
			con.commit();
			while (rs.next()) {
				s.add(rs.getString(1));
			}
		} catch (SQLException ex) {
			log.error(" loadVorwahlen() fail . ", ex);
			ex.printStackTrace();
			throw new Exception("DB Exception: " + ex.toString());
		}finally{
			try {
				if(!con.isClosed())
					con.close();	
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return s;
	}

	/**
	 * 
	 * @param String land
	 * @return List<String> 
	 * @throws Exception
	 *
	 */
	public List<String> loadTitel(String land) throws Exception {
		// Same no-argument pattern as loadDomain, reading column 1 of sp_loadtitel.
		Connection con = null;
		List<String> s = new ArrayList<String>();
		try {
			con = ConnectionDB.getLookupDBCon(land);  
			con.setAutoCommit(false);
			Statement sm = con.createStatement();
			sm.execute(getSearchPathLookup(land));
			String strsql = "sp_loadtitel()";
			CallableStatement cs = con.prepareCall("{ call " + strsql + " }");
			cs.execute();
			ResultSet rs = cs.getResultSet();
			con.commit();
			while (rs.next()) {
				s.add(rs.getString(1));
			}
		} catch (SQLException ex) {
			log.error(" loadTitel() fail . ", ex);
			ex.printStackTrace();
			throw new Exception("DB Exception: " + ex.toString());
		}finally{
			try {
				if(!con.isClosed())
					con.close();	
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return s;
	}

	/**
	 * 
	 * @param  String land
	 * @return List<String> 
	 * @throws Exception
	 * 
	 */
	public List<String> loadMobile(String land) throws Exception {
		// Calls sp_loadvorwahl_mobile with the literal '' written into the SQL text, the same
		// function lookupVorwahlenMobile calls with a bound value, so this matches that lookup
		// given an empty string.
		Connection con = null;
		List<String> s = new ArrayList<String>();
		try {
			con = ConnectionDB.getLookupDBCon(land);  
			con.setAutoCommit(false);
			Statement sm = con.createStatement();
			sm.execute(getSearchPathLookup(land));
			String strsql = "sp_loadvorwahl_mobile('')";
			CallableStatement cs = con.prepareCall("{ call " + strsql + " }");
			cs.execute();
			ResultSet rs = cs.getResultSet();
			con.commit();
			while (rs.next()) {
				s.add(rs.getString(1));
			}
		} catch (SQLException ex) {
			log.error(" loadMobile() fail . ", ex);
			ex.printStackTrace();
			throw new Exception("DB Exception: " + ex.toString());
		}finally{
			try {
				if(!con.isClosed())
					con.close();	
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return s;
	}

	/**
	 * 
	 * @param String strVorwahlen
	 * @return List<String> 
	 * @throws Exception
	 * 
	 */
	public List<String> lookupVorwahlen(String strVorwahlen, String land) throws Exception {
		// Calls sp_lookupvorwahl, while the mobile and telephone variants below call functions
		// named sp_loadvorwahl_*; each passes strVorwahlen as the only argument.
		Connection con = null;
		List<String> s = new ArrayList<String>();
		try {
			con = ConnectionDB.getLookupDBCon(land);  
			con.setAutoCommit(false);
			Statement sm = con.createStatement();
			sm.execute(getSearchPathLookup(land));
			String strsql = "sp_lookupvorwahl(?)";
			CallableStatement cs = con.prepareCall("{ call " + strsql + " }");
			cs.setString(1, strVorwahlen);
			cs.execute();
			ResultSet rs = cs.getResultSet();
			con.commit();
			while (rs.next()) {
				s.add(rs.getString(1));
			}
		} catch (SQLException ex) {
			log.error(" lookupVorwahlen() fail . ", ex);
			ex.printStackTrace();
			throw new Exception("DB Exception: " + ex.toString());
		}finally{
			try {
				if(!con.isClosed())
					con.close();	
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return s;
	}

	/**
	 * 
	 * @param String strVorwahlen
	 * @return List<String> 
	 * @throws Exception
	 * 
	 */
	public List<String> lookupVorwahlenMobile(String strVorwahlen, String land) throws Exception {
		// Binds strVorwahlen where loadMobile writes the empty literal, so the search value
		// reaches the same function.
		Connection con = null;
		List<String> s = new ArrayList<String>();
		try {
			con = ConnectionDB.getLookupDBCon(land);  
			con.setAutoCommit(false);
			Statement sm = con.createStatement();
			sm.execute(getSearchPathLookup(land));
			String strsql = "sp_loadvorwahl_mobile(?)";
			CallableStatement cs = con.prepareCall("{ call " + strsql + " }");
			cs.setString(1, strVorwahlen);
			cs.execute();
			ResultSet rs = cs.getResultSet();
			con.commit();
			while (rs.next()) {
				s.add(rs.getString(1));
			}
		} catch (SQLException ex) {
			log.error(" lookupVorwahlenMobile() fail . ", ex);
			ex.printStackTrace();
			throw new Exception("DB Exception: " + ex.toString());
		}finally{
			try {
				if(!con.isClosed())
					con.close();	
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return s;
	}

	/**
	 * 
	 * @param String strVorwahlen
	 * @return List<String> 
	 * @throws Exception
	 * 
	 */
	public List<String> lookupVorwahlenTelephone(String strVorwahlen, String land) throws Exception {
		// Same one-argument pattern against sp_loadvorwahl_telefon, returning column 1 of each
		// row.
		Connection con = null;
		List<String> s = new ArrayList<String>();
		try {
			con = ConnectionDB.getLookupDBCon(land);  
			con.setAutoCommit(false);
			Statement sm = con.createStatement();
			sm.execute(getSearchPathLookup(land));
			String strsql = "sp_loadvorwahl_telefon(?)";
			CallableStatement cs = con.prepareCall("{ call " + strsql + " }");
			cs.setString(1, strVorwahlen);
			cs.execute();
			ResultSet rs = cs.getResultSet();
			con.commit();
			while (rs.next()) {
				s.add(rs.getString(1));
			}
		} catch (SQLException ex) {
			log.error(" lookupVorwahlenTelephone() fail . ", ex);
			ex.printStackTrace();
			throw new Exception("DB Exception: " + ex.toString());
		}finally{
			try {
				if(!con.isClosed())
					con.close();	
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return s;
	}
	
	/**
	 * 
	 * @param String strVorwahlen
	 * @return List<String> 
	 * @throws Exception
	 * 
	 */
	public List<String> lookupVorwahlenMobileTelephone(String strVorwahlen, String land) throws Exception {
		// Same one-argument pattern against sp_loadvorwahl_mobile_telefon, returning column 1 of
		// each row.
		Connection con = null;
		List<String> s = new ArrayList<String>();
		try {
			con = ConnectionDB.getLookupDBCon(land);  
			con.setAutoCommit(false);
			Statement sm = con.createStatement();
			sm.execute(getSearchPathLookup(land));
			String strsql = "sp_loadvorwahl_mobile_telefon(?)";
			CallableStatement cs = con.prepareCall("{ call " + strsql + " }");
			cs.setString(1, strVorwahlen);
			cs.execute();
			ResultSet rs = cs.getResultSet();
			con.commit();
			while (rs.next()) {
				s.add(rs.getString(1));
			}
		} catch (SQLException ex) {
			log.error(" lookupVorwahlenMobileTelephone() fail . ", ex);
			ex.printStackTrace();
			throw new Exception("DB Exception: " + ex.toString());
		}finally{
			try {
				if(!con.isClosed())
					con.close();	
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return s;
	}

	
	/**
	 * 
	 * @param String strNachName
	 * @return List<String> 
	 * @throws Exception
	 * 
	 */
	public static List<String> lookupNachName(String strNachName, String land) throws Exception {
		// Static one-argument lookup through sp_lookupnachname; column 1 of each row is returned.
		Connection con = null;
		List<String> s = new ArrayList<String>();
		try {
			con = ConnectionDB.getLookupDBCon(land);  
			con.setAutoCommit(false);
			Statement sm = con.createStatement();
			sm.execute(getSearchPathLookup(land));
			String strsql = "sp_lookupnachname(?)";
			CallableStatement cs = con.prepareCall("{ call " + strsql + " }");
			cs.setString(1, strNachName);
			cs.execute();
			ResultSet rs = cs.getResultSet();
			con.commit();
			while (rs.next()) {
				s.add(rs.getString(1));
			}
		} catch (SQLException ex) {
			log.error(" lookupNachName() fail . ", ex);
			ex.printStackTrace();
			throw new Exception("DB Exception: " + ex.toString());
		}finally{
			try {
				if(!con.isClosed())
					con.close();	
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return s;
	}

	/**
	 * 
	 * @param String strFirma
	 * @return List<String> 
	 * @throws Exception
	 * 
	 */
	public List<String> lookupFirma(String strFirma, String land) throws Exception {
		// One-argument lookup through sp_lookupfirma; column 1 of each row is returned.
		Connection con = null;
		List<String> s = new ArrayList<String>();
		try {
			con = ConnectionDB.getLookupDBCon(land);  
			con.setAutoCommit(false);
			Statement sm = con.createStatement();
			sm.execute(getSearchPathLookup(land));
			String strsql = "sp_lookupfirma(?)";
			CallableStatement cs = con.prepareCall("{ call " + strsql + " }");
			cs.setString(1, strFirma);
			cs.execute();
			ResultSet rs = cs.getResultSet();
			con.commit();
			while (rs.next()) {
				s.add(rs.getString(1));
			}
		} catch (SQLException ex) {
			log.error(" lookupFirma() fail . ", ex);
			ex.printStackTrace();
			throw new Exception("DB Exception: " + ex.toString());
		}finally{
			try {
				if(!con.isClosed())
					con.close();	
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return s;
	}

	/**
	 * 
	 * @param String strsql
	 * @param String str
	 * @return List<String> 
	 * @throws Exception
	 * 
	 */
	public List<String> lookupOther(String strsql, String str, String land) throws Exception {
		// Runs caller-supplied SQL instead of a fixed function: the text gets " ? || '%'"
		// appended, so it must end where a value is expected, typically after LIKE. For example
		// "select name from t where lower(name) like" with str "Ber" becomes "... like ? || '%'"
		// bound to "ber", a prefix match on 'ber%'. A null str throws NullPointerException at
		// toLowerCase, which the SQLException catch does not handle.
		Connection con = null;
		List<String> s = new ArrayList<String>();
		try {
			con = ConnectionDB.getLookupDBCon(land);  
			con.setAutoCommit(false);
			Statement sm = con.createStatement();
			sm.execute(getSearchPathLookup(land));
			strsql = strsql + " ? || '%'";
			PreparedStatement ps = con.prepareStatement(strsql);
			// Only the search value is lowercased; matching ignores case only if the caller's SQL
			// lowercases the column as well.
			ps.setString(1, str.toLowerCase());
			// executeQuery is used because this is a plain query expected to return rows, unlike
			// the call escapes elsewhere.
			ResultSet rs = ps.executeQuery();
			con.commit();
			while (rs.next()) {
				s.add(rs.getString(1));
			}
		} catch (SQLException ex) {
			log.error(" lookupOther() fail . ", ex);
			ex.printStackTrace();
			throw new Exception("DB Exception: " + ex.toString());
		}finally{
			try {
				if(!con.isClosed())
					con.close();	
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return s;
	}

	/**
	 * 
	 * @param String strTelefon
	 * @return List<String> 
	 * 
	 */
	public static List<String> lookupAddress(String strTelefon, String land){
		// Calls the phone function that lookupTelephone uses but keeps only column 1 of each row,
		// and declares no checked exception: an SQLException is logged and printed, and the rows
		// collected so far are returned. Runtime exceptions, such as one from a null land, still
		// propagate.
		List<String> listData = new ArrayList<String>();
		Connection con = null;
		try{
			con = ConnectionDB.getLookupDBCon(land);  
			con.setAutoCommit(false);
			Statement sm = con.createStatement();
			sm.execute(getSearchPathLookup(land));
			String strsql = "sp_lookupphone(?)";
			// Writes the call text to standard output on every call, separately from the logger.
			System.out.println("out put : "+strsql);
			CallableStatement cs = con.prepareCall("{ call " + strsql + " }");
			cs.setString(1, strTelefon);
			cs.execute();
			ResultSet rs = cs.getResultSet();
			// Here the rows are read before the commit, the reverse of the order in the other
			// methods.
			while(rs.next()){
				listData.add(rs.getString(1));
			}
			con.commit();
		}catch(SQLException ex){
			log.error(" lookupAddress() fail . ", ex);
			ex.printStackTrace();
		}finally{
			try {
				if(!con.isClosed())
					con.close();	
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Returned even after a database failure, so an empty list can mean either no match or an
		// error that was only logged.
		return listData;
	}
}
