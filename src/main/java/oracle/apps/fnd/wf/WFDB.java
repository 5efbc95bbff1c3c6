package oracle.apps.fnd.wf;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import oracle.apps.fnd.common.VersionInfo;
import oracle.jdbc.driver.OracleDriver;

/**
 * Utility to connect to a database using JDBC
 *
 */
public class WFDB
{

  public static final String RCS_ID = "$Header: WFDB.java 26.1 2005/02/15 09:43:13 jdoe ship $";

  public static final boolean RCS_ID_RECORDED =
        VersionInfo.recordClassVersion(RCS_ID, "oracle.apps.fnd.wf");

  //Default to using the OCI connect string, not the thin one
  public static String jdbcStr = "jdbc:oracle:oci8:@";
  private Connection    dbConn = null;
  private boolean       is_SetByUser = false;
  private static OracleDriver oracleDriver = null;

  public WFDB ()
  { }

  /**
   * Creates and connects to database
   */
  public WFDB (String pUser, String pPwd, String pDBName)
  {
     //Note - if the driver was already registered, it will just be registered
     //again without incident
     connect(pUser, pPwd, pDBName);

  }

  /**
   * Creates and connects to database
   */
  public WFDB (String pUser, String pPwd, String jdbc, String pDBName)
  {
     //Note - if the driver was already registered, it will just be registered
     //again without incident
     connect(pUser, pPwd, jdbc, pDBName);

  }

  /**
   * Connect to the database, not necessarily an Oracle database
   */
  public void connect(String pUser, String pPwd, String pDBName)
  {
    connect(pUser, pPwd, null, pDBName);
  }

  /**
   * Connect to the database, not necessarily an Oracle database
   */
  public void connect(String pUser, String pPwd, String jdbc, String pDBName)
  {
    String jdbcURL;
    // A null prefix falls back to the shared static jdbcStr, so changing jdbcStr affects every
    // instance. With the default, a pDBName of "mydb" gives "jdbc:oracle:oci8:@mydb".
    if (jdbc == null)
      jdbcURL = jdbcStr + pDBName;
    else
       jdbcURL = jdbc + pDBName;

    try
    {
       //Registers the Oracle JDBC driver
       try {
             // A failed registration is only printed, and the connection is still attempted.
             if (oracleDriver == null)
               oracleDriver = new OracleDriver();
             DriverManager.registerDriver(oracleDriver);

       } catch (SQLException e) {
              System.out.println("SQL Exception caught.");
              System.out.println(e.getMessage());
       }


       // As in setConnection, only a connection this object opened itself is closed first.
       if (dbConn != null && !is_SetByUser)
         close();
       dbConn = DriverManager.getConnection(jdbcURL, pUser, pPwd);
       is_SetByUser = false;
       if (dbConn == null)
         System.out.println("getConnection's dbConn is null");
    }
    catch(Throwable t)
    {
       // No error reaches the caller, so callers must check getConnection for null.
       dbConn = null;
       System.out.println(t.getMessage());
    }

  }

  /**
   * Returns the connection
   */
  public Connection getConnection()
  {
      return dbConn;
  }

  /**
   * Sets the connection
   */
  public void setConnection(Connection pConn)
  {
      try
      {
         if (dbConn != null)
         {
            // Only a connection this object opened itself is closed before being replaced; one
            // handed in through setConnection is left open for its caller to close.
            if (!is_SetByUser)
               close();
         }
      }
      catch (SQLException e) {
              System.out.println("SQL Exception caught.");
              System.out.println(e.getMessage());
      }
      dbConn = pConn;
      is_SetByUser = true;
  }


  /**
   * Disconnect the database
   */
  public void close() throws SQLException
  {
     if (dbConn != null)
     {
       dbConn.close();
     }
     // Clearing the field makes a second close do nothing.
     dbConn = null;
  }

}
