/*
 * Gives each test class a running server: the @BeforeClass method calls startNew once per class,
 * which picks a new in-memory H2 database and five free ports and starts IMServer with them. Tests
 * then reach the services through connect and look into the database through database.
 */
package im.server;

import java.net.ServerSocket;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.layered.TFramedTransport;
import org.junit.BeforeClass;

/** Starts the server through IMServer.start on a new in-memory database and free loopback ports. */
public abstract class ServerTest {
  private static final AtomicInteger DATABASES = new AtomicInteger();
  private static final String[] PORTS = { "system.port", "user.port", "attention.port", "file.port", "message.port" };

  protected static Properties props;

  @BeforeClass
  public static void startServer() throws Exception {
    props = startNew();
  }

  protected static Properties startNew() throws Exception {
    Properties p = new Properties();
    // The counter gives each started server its own database name, so one server's changes never
    // reach another's.
    p.setProperty("db.url", "jdbc:h2:mem:im" + DATABASES.incrementAndGet());
    for (String key : PORTS) {
      // Port 0 makes the system choose a free port; the socket is closed again before the server
      // binds that port.
      try (ServerSocket free = new ServerSocket(0)) {
        p.setProperty(key, String.valueOf(free.getLocalPort()));
      }
    }
    IMServer.start(p);
    return p;
  }

  /** A framed, compact connection to the service on portKey. */
  protected static TProtocol connect(Properties p, String portKey) throws Exception {
    // Framed transport over the compact protocol is how these tests speak to every service.
    TTransport transport = new TFramedTransport(new TSocket("127.0.0.1", Integer.parseInt(p.getProperty(portKey))));
    transport.open();
    return new TCompactProtocol(transport);
  }

  /** A connection of the test's own to the server's database. */
  protected static Connection database(Properties p) throws Exception {
    // An H2 in-memory database of the same name is shared within the JVM while the server keeps it
    // open, so this connection sees the server's data.
    return DriverManager.getConnection(p.getProperty("db.url"));
  }
}
