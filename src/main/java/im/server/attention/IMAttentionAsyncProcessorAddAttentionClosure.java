/*
 * Returns the result of an asynchronous add-attention call to the nonblocking Thrift server.
 * Whichever of onComplete or onError the handler calls writes one message, tagged with this
 * request's seqid, into the frame buffer, and the buffer is closed if that write throws.
 */
package im.server.attention;

import im.model.RST;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TSerializable;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class IMAttentionAsyncProcessorAddAttentionClosure implements AsyncMethodCallback<RST> {
    IMAttentionAsyncProcessorAddAttentionClosure(IMAttention.AsyncProcessor.AddAttention outer, AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
      this.outer = outer;
      this.fcall = fcall;
      this.fb = fb;
      this.seqid = seqid;
    }

    /**
     * Puts the handler's RST into a new result's success field and sends it as a REPLY. The early
     * return skips the close when the write succeeds.
     */
    public void onComplete(RST o) {
      IMAttention.AddAttention_result result = new IMAttention.AddAttention_result();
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
     * Any exception type is reported to the client the same way, as an INTERNAL_ERROR
     * TApplicationException that carries only the exception's message.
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

    final IMAttention.AsyncProcessor.AddAttention outer;
    private final AsyncProcessFunction fcall;
    private final AbstractNonblockingServer.AsyncFrameBuffer fb;
    private final int seqid;
  }
