/*
 * Checks that IMFile stores one head picture per user and gives back the same bytes, and how it
 * answers a user with no picture, an unknown user and an empty picture.
 */
package im.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import im.server.file.IMFile;
import im.server.file.RSTgetPic;

import java.nio.ByteBuffer;
import java.util.Random;

import org.junit.Test;

public class IMFileTest extends ServerTest {
  private static IMFile.Client client() throws Exception {
    return new IMFile.Client(connect(props, "file.port"));
  }

  /**
   * A fixed seed gives the same 300 bytes on every run, and different seeds give different
   * pictures.
   */
  private static byte[] randomBytes(long seed) {
    byte[] pic = new byte[300];
    new Random(seed).nextBytes(pic);
    return pic;
  }

  @Test
  public void setHeadPicThenGetTheSameBytes() throws Exception {
    IMFile.Client client = client();
    // A first picture is set so that the next call shows a replacement, not just a first store.
    assertEquals("200", client.SetHeadPic("alice", ByteBuffer.wrap(randomBytes(1))).resultCode);
    byte[] pic = randomBytes(2);
    assertEquals("200", client.SetHeadPic("alice", ByteBuffer.wrap(pic)).resultCode);
    RSTgetPic rst = client.GetHeadPic("alice");
    assertEquals("200", rst.resultCode);
    assertArrayEquals(pic, rst.getPicByte());
  }

  @Test
  public void userWithoutPictureOrUnknownIsNotFound() throws Exception {
    IMFile.Client client = client();
    RSTgetPic none = client.GetHeadPic("bob");
    RSTgetPic unknown = client.GetHeadPic("nobody");
    assertEquals("404", none.resultCode);
    assertEquals("404", unknown.resultCode);
    // The two 404 answers differ in their message, which tells a user without a picture from a
    // user that does not exist.
    assertNotEquals(none.resultMsg, unknown.resultMsg);
    assertEquals("404", client.SetHeadPic("nobody", ByteBuffer.wrap(randomBytes(3))).resultCode);
    assertEquals("400", client.SetHeadPic("bob", ByteBuffer.allocate(0)).resultCode);
  }
}
