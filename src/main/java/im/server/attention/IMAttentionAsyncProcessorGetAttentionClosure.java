/*
 * Returns the RSTgetAttention of an asynchronous get-attention call to the nonblocking Thrift
 * server. Either callback writes exactly one message, tagged with this request's seqid, into the
 * frame buffer, and the buffer is closed if that write throws.
 */
package im.server.attention;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TSerializable;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class IMAttentionAsyncProcessorGetAttentionClosure implements AsyncMethodCallback<RSTgetAttention> {
    IMAttentionAsyncProcessorGetAttentionClosure(IMAttention.AsyncProcessor.GetAttention outer, AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
      this.outer = outer;
      this.fcall = fcall;
      this.fb = fb;
      this.seqid = seqid;
    }

    /**
     * Stores the handler's answer as the success field of a fresh result and sends it as a REPLY.
     * Returning right after a successful write keeps fb open.
     */
    public void onComplete(RSTgetAttention o) {
      IMAttention.GetAttention_result result = new IMAttention.GetAttention_result();
      result.success = o;
      try {
        fcall.sendResponse(fb,result, TMessageType.REPLY,seqid);
        return;
      } catch (Exception e) {
        IMAttention.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", e);
      }
      fb.close();
    }

    /**
     * Every failure, whatever its type, becomes an INTERNAL_ERROR TApplicationException holding
     * only the exception's message, so its type is not sent to the client.
     */
    public void onError(Exception e) {
      byte msgType = TMessageType.EXCEPTION;
      TSerializable msg;
        msg = new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.INTERNAL_ERROR,e.getMessage());

      try {
        fcall.sendResponse(fb,msg,msgType,seqid);
        return;
      } catch (Exception ex) {
        IMAttention.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", ex);
      }
      fb.close();
    }

    final IMAttention.AsyncProcessor.GetAttention outer;
    private final AsyncProcessFunction fcall;
    private final AbstractNonblockingServer.AsyncFrameBuffer fb;
    private final int seqid;
  }
