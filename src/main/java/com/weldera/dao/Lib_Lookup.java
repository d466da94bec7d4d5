/*
 * Reads rows from a per-country lookup database. dataLookup opens that country's connection, runs
 * the country's setup statement from getSearchPathLookup, then builds and runs a select and
 * returns each row as a String array.
 */
package com.weldera.dao;

import com.weldera.db.ConnectionDB;
import com.weldera.util.PrdLog;
import com.enterprisedt.util.debug.Logger;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class Lib_Lookup {
	
	protected static Logger log = PrdLog.getLogger(Lib_Lookup.class);

	/**
	 * An empty code falls back to DE. An unmatched code returns an empty string, and a null code
	 * throws NullPointerException at the first equals call.
	 */
	private static String getSearchPathLookup(String land) {
		
		String searchPath = "";
		if ("".equals(land)) {
				searchPath = ConnectionDB.searchpath_lookup_DE;
		} else if (land.equals("AT")) {
				searchPath = ConnectionDB.searchpath_lookup_AT;
		} else if (land.equals("BE")) {
				searchPath = ConnectionDB.searchpath_lookup_BE;
		} else if (land.equals("CH")) {
			searchPath = ConnectionDB.searchpath_lookup_CH;
			}else if (land.equals("CZ")) {
				searchPath = ConnectionDB.searchpath_lookup_CZ;
			}else if (land.equals("DE")) {
				searchPath = ConnectionDB.searchpath_lookup_DE;
			}else if (land.equals("FR")) {
				searchPath = ConnectionDB.searchpath_lookup_FR;
			}else if (land.equals("HR")) {
				searchPath = ConnectionDB.searchpath_lookup_HR;
			}else if (land.equals("NL")) {
			searchPath = ConnectionDB.searchpath_lookup_NL;
			}else if (land.equals("PL")) {
				searchPath = ConnectionDB.searchpath_lookup_PL;
			}else if (land.equals("SI")) {
				searchPath = ConnectionDB.searchpath_lookup_SI;
			}else if (land.equals("SK")) {
				searchPath = ConnectionDB.searchpath_lookup_SK;
			}else if (land.equals("HU")) {
				searchPath = ConnectionDB.searchpath_lookup_HU;
			}else if (land.equals("ES")) {
				searchPath = ConnectionDB.searchpath_lookup_ES;
			}
		
		return searchPath;
	}

		/**
		 * The columns ["id","name"] become "select id,name from tbl", and swhere is pasted after "
		 * where " exactly as given.
		 */
		public static List<String[]> dataLookup(String tbl_name, List<String> columns, String swhere, String land) throws Exception {

		Connection con = null;
		List<String[]> result=new ArrayList<String[]>();
		try{
		con = ConnectionDB.getLookupDBCon(land);
		con.setAutoCommit(false);

		Statement sm = con.createStatement();
		// This runs before the select on the same connection, so the select sees whatever setting
		// it makes.
		sm.execute(getSearchPathLookup(land));
		String columnList="";
		for(int k=0;k<columns.size();k++) {
			if(k<columns.size()-1) {
			columnList=columnList+columns.get(k)+",";
			}
			else {
				columnList=columnList+columns.get(k);
			}
			
		}
		String strsql ="";
		if(swhere == null||swhere.equals("")) {
		strsql = "select "+columnList+" from "+tbl_name;
		}
		else {
			strsql = "select "+columnList+" from "+tbl_name+" where "+swhere;
		}
		sm.execute(strsql);
		ResultSet rs = sm.getResultSet();
		// The commit comes after the query has run but before its rows are read.
		con.commit();
		while (rs.next()) {
			String[] s=new String[columns.size()];
			for(int i=0;i<columns.size();i++) {
				// Values are fetched by column name, so slot i of each array always holds
				// columns.get(i).
				s[i]=rs.getString(columns.get(i));
			}
			result.add(s);
			}
							
		} catch (Exception e) {
			// Every failure is rethrown with only the original's text, and its stack trace is not
			// kept.
			throw new Exception("DB Exception: " + e.toString());
		}finally{
			try {
				// If opening the connection failed, con is null here, and the resulting exception
				// is caught and printed below.
				if(!con.isClosed())
					con.close();	
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Each call prints the whole result list to standard output.
		System.out.println(result);
		return result;
	}
	
	public static void main(String[] args) {
		
	}
}
