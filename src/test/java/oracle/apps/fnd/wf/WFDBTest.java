/*
 * Tests WFDB against in-memory H2 databases: connecting by name through the shared static jdbcStr
 * prefix or through a caller's prefix, failed connects printed on standard output with a null
 * connection left, and closing only connections WFDB opened itself.
 */
package oracle.apps.fnd.wf;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;

import oracle.jdbc.driver.OracleDriver;
import org.junit.Test;

public class WFDBTest
{
  private static String url(WFDB db) throws Exception
  {
    return db.getConnection().getMetaData().getURL();
  }

  @Test
  public void connectsByNameThroughJdbcStr() throws Exception
  {
    assertTrue(WFDB.RCS_ID_RECORDED);
    assertEquals("jdbc:h2:mem:hr", url(new WFDB("scott", "tiger", "hr")));
    WFDB.jdbcStr = "jdbc:h2:mem:";
    try
    {
      WFDB db = new WFDB();
      db.connect("sa", "", "named");
      assertEquals("jdbc:h2:mem:named", url(db));
    }
    finally
    {
      // jdbcStr is shared by every WFDB, so it is restored here; otherwise later tests would build
      // H2 URLs instead of Oracle ones.
      WFDB.jdbcStr = "jdbc:oracle:oci8:@";
    }
  }

  @Test
  public void connectsWithTheCallersPrefix() throws Exception
  {
    assertEquals("jdbc:h2:mem:plain", url(new WFDB("sa", "", "jdbc:h2:mem:", "plain")));
  }

  @Test
  public void failedConnectIsPrintedAndLeavesNoConnection()
  {
    // This first connect creates the ledger database with scott as its user, so the next connect
    // fails on the password rather than on a missing database.
    new WFDB("scott", "tiger", "ledger");
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed));
    try
    {
      assertNull(new WFDB("scott", "wrong", "ledger").getConnection());
      assertTrue(printed.toString().contains("Wrong user name or password"));
      // Repeated connects must leave exactly one OracleDriver registered with DriverManager.
      assertEquals(1, DriverManager.drivers().filter(d -> d instanceof OracleDriver).count());
      // No registered driver accepts a jdbc:nosuch: URL, so this fails with no suitable driver.
      assertNull(new WFDB("sa", "", "jdbc:nosuch:", "x").getConnection());
      assertTrue(printed.toString().contains("No suitable driver"));
    }
    finally
    {
      System.setOut(out);
    }
  }

  @Test
  public void setConnectionClosesOnlyWhatWFDBOpened() throws Exception
  {
    WFDB db = new WFDB("scott", "tiger", "hr");
    Connection own = db.getConnection();
    Connection given = DriverManager.getConnection("jdbc:h2:mem:given");
    // Replacing a connection WFDB opened closes it, while a connection handed in stays open when
    // it is replaced later.
    db.setConnection(given);
    assertTrue(own.isClosed());
    db.connect("scott", "tiger", "hr");
    own = db.getConnection();
    db.setConnection(DriverManager.getConnection("jdbc:h2:mem:other"));
    assertFalse(given.isClosed());
    assertTrue(own.isClosed());
  }

  @Test
  public void closeClosesOnce() throws Exception
  {
    WFDB db = new WFDB("scott", "tiger", "hr");
    Connection c = db.getConnection();
    db.close();
    assertTrue(c.isClosed());
    assertNull(db.getConnection());
    // A second close, with no connection left, must not throw.
    db.close();
  }
}
