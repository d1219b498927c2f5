/*
 * Builds a JDBC URL for MySQL, PostgreSQL or SQL Server and hands out one Connection held in a
 * static field, opening it only when it is missing or closed. testConnection checks a set of
 * settings with its own connection and closes it at once.
 */
package com.valdetra.bd;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class BD {

    /**
     * Static, so every BD object shares it, and whichever instance opens it first fixes the URL
     * and user it uses until it is closed.
     */
    private static Connection con;

    private final String url;
    private final String uss;
    private final String pwd;

    protected BD(String host, String inst, String db, String uss, String pwd) throws Exception {
        String aux;
        switch (inst) {
            case "MySQL":
                Class.forName("com.mysql.jdbc.Driver");
                url = "jdbc:mysql://" + host + "/" + db;
                break;
            case "PostgreSQL":
                Class.forName("org.postgresql.Driver");
                url = "jdbc:postgresql://" + host + "/" + db;
                break;
            default:
                Class.forName("com.microsoft.sqlserver.jdbc.SQLServerDriver");
                aux = "jdbc:sqlserver://" + host;
                if (!inst.equals("")) {
                    aux += "\\" + inst;
                }
                aux += ";databaseName=" + db;
                url = aux;
                break;
        }
        this.uss = uss;
        this.pwd = pwd;
    }

    public Connection getConnection() throws SQLException {
        if (con == null || con.isClosed()) {
            con = DriverManager.getConnection(getUrl(), getUss(), getPwd());
        }
        return con;
    }

    /**
     * Throws if a connection with these settings cannot be opened; on success that connection is
     * closed again, and the shared one is left as it is.
     */
    public static void testConnection(String host, String inst, String db, String uss, String pwd) throws Exception {
        BD bd = new BD(host, inst, db, uss, pwd);
        DriverManager.getConnection(bd.getUrl(), bd.getUss(), bd.getPwd()).close();
    }

    public String getUrl() {
        return url;
    }

    public String getUss() {
        return uss;
    }

    public String getPwd() {
        return pwd;
    }
}
