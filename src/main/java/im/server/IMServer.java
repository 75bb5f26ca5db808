/*
 * Starts the IM back end from a properties file. main loads im.properties from the classpath and
 * passes it to start. start opens one JDBC connection, runs the schema script on it and gives that
 * same connection to five handlers. Each handler is wrapped in its service's AsyncProcessor and
 * passed to serve, which reads that service's port and runs a nonblocking Thrift server on a
 * thread of its own. The five servers share the one connection and differ only in port and
 * processor.
 */
package im.server;

import im.server.Message.IMMessage;
import im.server.Message.IMMessageHandler;
import im.server.System.IMSystem;
import im.server.System.IMSystemHandler;
import im.server.User.IMUser;
import im.server.User.IMUserHandler;
import im.server.attention.IMAttention;
import im.server.attention.IMAttentionHandler;
import im.server.file.IMFile;
import im.server.file.IMFileHandler;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Properties;

import org.apache.thrift.TProcessor;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.server.TNonblockingServer;
import org.apache.thrift.transport.TNonblockingServerSocket;
import org.apache.thrift.transport.TTransportException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Starts the IM services, each a TNonblockingServer (framed transport, compact protocol) on its own port. */
public class IMServer {
  private static final Logger LOGGER = LoggerFactory.getLogger(IMServer.class);

  public static void main(String[] args) throws Exception {
    Properties props = new Properties();
    // getResourceAsStream returns null when im.properties is not on the classpath, so props.load
    // fails and no server starts.
    try (InputStream in = IMServer.class.getResourceAsStream("/im.properties")) {
      props.load(in);
    }
    start(props);
  }

  /** Opens the database named by db.url, runs schema.sql and serves every service on its port. */
  public static void start(Properties props) throws Exception {
    Connection conn = DriverManager.getConnection(props.getProperty("db.url"));
    try (Statement st = conn.createStatement()) {
      // The script runs before the first serve call, so the tables exist before any port accepts a
      // request; RUNSCRIPT is H2 syntax, so db.url must name a database that accepts it.
      st.execute("RUNSCRIPT FROM 'classpath:/schema.sql'");
    }
    serve(props, "system.port", new IMSystem.AsyncProcessor<>(new IMSystemHandler(conn)));
    serve(props, "user.port", new IMUser.AsyncProcessor<>(new IMUserHandler(conn)));
    serve(props, "attention.port", new IMAttention.AsyncProcessor<>(new IMAttentionHandler(conn)));
    serve(props, "file.port", new IMFile.AsyncProcessor<>(new IMFileHandler(conn)));
    serve(props, "message.port", new IMMessage.AsyncProcessor<>(new IMMessageHandler(conn)));
  }

  private static void serve(Properties props, String portKey, TProcessor processor) throws TTransportException {
    // A missing key makes getProperty return null and parseInt throw, so start stops at that
    // service and the services after it in the list are never opened.
    int port = Integer.parseInt(props.getProperty(portKey));
    TNonblockingServer server = new TNonblockingServer(new TNonblockingServer.Args(new TNonblockingServerSocket(port))
        .processor(processor).protocolFactory(new TCompactProtocol.Factory()));
    // serve blocks until the server stops, so it runs on a thread named after the port key; this
    // lets start go on to open the next service.
    new Thread(server::serve, portKey).start();
    LOGGER.info("Serving {} {}", portKey, port);
  }
}
