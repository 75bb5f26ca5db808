/*
 * Bridges an asynchronous Login handler back to the client connection: onComplete packs the
 * RSTlogin value into a Login_result and writes it as a REPLY, and onError writes an
 * INTERNAL_ERROR application exception carrying the failure's message. Both replies reuse the
 * request's sequence id and the frame buffer captured by the constructor.
 */
package im.server.System;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TSerializable;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

@SuppressWarnings("all")
class IMSystemAsyncProcessorLoginClosure implements AsyncMethodCallback<RSTlogin> { 
  IMSystemAsyncProcessorLoginClosure(IMSystem.AsyncProcessor.Login owner, AsyncProcessFunction method, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
    this.owner = owner;
    this.method = method;
    this.fb = fb;
    this.seqid = seqid;
  }

  public void onComplete(RSTlogin o) {
    IMSystem.Login_result result = new IMSystem.Login_result();
    // A null o is stored unchanged in the success field.
    result.success = o;
    try {
      method.sendResponse(fb,result, TMessageType.REPLY,seqid);
      return;
    } catch (Exception e) {
      IMSystem.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
    }
    // Reached only when sendResponse threw; the frame buffer is closed because no response for
    // this request was written to it.
    fb.close();
  }

  public void onError(Exception e) {
    byte msgType = TMessageType.EXCEPTION;
    TSerializable msg;
      msg = new TApplicationException(TApplicationException.INTERNAL_ERROR, e.getMessage());

    try {
      method.sendResponse(fb,msg,msgType,seqid);
      return;
    } catch (Exception ex) {
      IMSystem.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
    }
    fb.close();
  }

  private final AsyncProcessFunction method;
  private final AbstractNonblockingServer.AsyncFrameBuffer fb;
  private final int seqid;
  private final IMSystem.AsyncProcessor.Login owner;
}
