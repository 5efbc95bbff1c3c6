package oracle.jdbc.driver;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Stand-in for the database maker's JDBC driver, not the real one.
 * It takes URLs beginning "jdbc:oracle:" and hands each on to H2, in process:
 * the text after the '@' names an in-memory database, opened in H2's Oracle
 * mode and kept open while the JVM runs. Any other URL it declines.
 */
public class OracleDriver extends org.h2.Driver
{
  public boolean acceptsURL(String url)
  {
    return url != null && url.startsWith("jdbc:oracle:");
  }

  public Connection connect(String url, Properties info) throws SQLException
  {
    if (!acceptsURL(url))
      return null;
    return super.connect("jdbc:h2:mem:" + url.substring(url.indexOf('@') + 1)
                         + ";MODE=Oracle;DB_CLOSE_DELAY=-1", info);
  }
}
