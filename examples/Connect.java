import java.sql.Connection;

import oracle.apps.fnd.wf.WFDB;

/**
 * Connects as USER/PWD to NAME, through WFDB.jdbcStr or the given JDBC-PREFIX,
 * prints the URL and user name of the connection, then closes it
 */
public class Connect
{
  public static void main(String[] args) throws Exception
  {
    WFDB db = args.length > 3 ? new WFDB(args[0], args[1], args[3], args[2])
                              : new WFDB(args[0], args[1], args[2]);
    Connection c = db.getConnection();
    if (c == null)
      System.exit(1);
    System.out.println(c.getMetaData().getURL() + " " + c.getMetaData().getUserName());
    db.close();
  }
}
