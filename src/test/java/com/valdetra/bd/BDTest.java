/*
 * Checks that BD picks its JDBC URL from the motor argument and connects through it, against
 * PostgreSQL and MariaDB on 127.0.0.1. "PostgreSQL" gives jdbc:postgresql, "MySQL" gives
 * jdbc:mysql, and any other value gives jdbc:sqlserver. In the SQL Server case, a non-empty motor
 * becomes the instance name.
 */
package com.valdetra.bd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.ResultSet;
import java.sql.SQLException;
import org.junit.Before;
import org.junit.Test;

public class BDTest {

    private static final String HOST = "127.0.0.1";

    /**
     * The connection is static and shared: close whichever one an earlier test left open.
     */
    @Before
    public void closeSharedConnection() throws Exception {
        new BD(HOST, "PostgreSQL", "test", "postgres", "").getConnection().close();
    }

    /**
     * next moves to the single row, whose first column is the server's version text.
     */
    private static String version(BD bd) throws SQLException {
        ResultSet rs = bd.getConnection().createStatement().executeQuery("select version()");
        rs.next();
        return rs.getString(1);
    }

    @Test
    public void postgreSQLAnswersThroughTheConnection() throws Exception {
        BD.testConnection(HOST, "PostgreSQL", "test", "postgres", "");
        BD bd = new BD(HOST, "PostgreSQL", "test", "postgres", "");
        assertEquals("jdbc:postgresql://127.0.0.1/test", bd.getUrl());
        assertTrue(version(bd).startsWith("PostgreSQL"));
    }

    @Test
    public void mySQLReachesMariaDB() throws Exception {
        BD.testConnection(HOST, "MySQL", "test", "root", "");
        BD bd = new BD(HOST, "MySQL", "test", "root", "");
        assertEquals("jdbc:mysql://127.0.0.1/test", bd.getUrl());
        // The MySQL URL here reaches a MariaDB server, whose version text names MariaDB.
        assertTrue(version(bd).contains("MariaDB"));
    }

    @Test(expected = SQLException.class)
    public void wrongPasswordThrowsWhileTheSharedConnectionIsOpen() throws Exception {
        // The shared connection is opened first, so testConnection has to log in anew with the
        // wrong password and fail rather than reuse the open one.
        new BD(HOST, "MySQL", "test", "root", "").getConnection();
        BD.testConnection(HOST, "MySQL", "test", "root", "wrong");
    }

    @Test
    public void anyOtherEngineIsASQLServerInstance() throws Exception {
        // An empty motor adds no instance; "SQLEXPRESS" is appended after a backslash, before
        // ";databaseName=".
        assertEquals("jdbc:sqlserver://127.0.0.1;databaseName=nomina",
                new BD(HOST, "", "nomina", "sa", "").getUrl());
        assertEquals("jdbc:sqlserver://127.0.0.1\\SQLEXPRESS;databaseName=nomina",
                new BD(HOST, "SQLEXPRESS", "nomina", "sa", "").getUrl());
        try {
            BD.testConnection(HOST, "", "nomina", "sa", "");
            fail("no SQL Server runs here");
        } catch (SQLException e) {
            // the driver was loaded and tried to connect
        }
    }
}
