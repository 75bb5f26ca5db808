/*
 * Finishes one asynchronous GetUser call on a non-blocking Thrift server. When the handler
 * delivers an RSTgetUser, onComplete puts it in the success field of a GetUser_result and writes
 * it as a REPLY. onError turns any failure into an INTERNAL_ERROR application exception. Both
 * paths tag the response with the request's seqid so the client can match it to its call.
 */
package im.server.User;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.server.AbstractNonblockingServer;

class IMUserAsyncProcessorGetUserClosure implements AsyncMethodCallback<RSTgetUser> {
  IMUserAsyncProcessorGetUserClosure(IMUser.AsyncProcessor.GetUser getUser, AsyncProcessFunction fcn, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
    this.getUser = getUser;
    this.function = fcn;
    this.frameBuffer = fb;
    this.seqid = seqid;
  }


  public void onComplete(RSTgetUser o) {
    IMUser.GetUser_result result = new IMUser.GetUser_result();
    result.success = o;
    try {
      function.sendResponse(frameBuffer,result, org.apache.thrift.protocol.TMessageType.REPLY,seqid);
      return;
    } catch (java.lang.Exception e) {
      IMUser.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
      // If the response cannot be written, the error is logged and the frame buffer is closed, so
      // the connection ends rather than staying open with no answer.
      frameBuffer.close();
      return;
    }
  }

  public void onError(java.lang.Exception e) {
    byte msgType = org.apache.thrift.protocol.TMessageType.EXCEPTION;
    org.apache.thrift.TSerializable msg;
    msg = new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR, e.getMessage());
    try {
      function.sendResponse(frameBuffer,msg,msgType,seqid);
      return;
    } catch (java.lang.Exception ex) {
      IMUser.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
      frameBuffer.close();
      return;
    }
  }

  final IMUser.AsyncProcessor.GetUser getUser;
  private final AsyncProcessFunction function;
  private final AbstractNonblockingServer.AsyncFrameBuffer frameBuffer;
  private final int seqid;
}
