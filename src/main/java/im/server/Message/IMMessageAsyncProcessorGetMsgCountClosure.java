/*
 * Returns the result of an asynchronous message-count request to the Thrift client. The processor
 * builds one instance per request around its frame buffer and sequence id. The handler's result
 * comes back through onComplete as a REPLY, and a handler failure comes back through onError as an
 * EXCEPTION.
 */
package im.server.Message;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TSerializable;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.server.AbstractNonblockingServer;

class IMMessageAsyncProcessorGetMsgCountClosure implements AsyncMethodCallback<RSTgetMsgCount> {
    final IMMessage.AsyncProcessor.GetMsgCount outer;
    private final AsyncProcessFunction fcall;
    private final AbstractNonblockingServer.AsyncFrameBuffer fb;
    /**
     * Copied into the outgoing message header so the client can pair the reply with its call.
     */
    private final int seqid;

    IMMessageAsyncProcessorGetMsgCountClosure(IMMessage.AsyncProcessor.GetMsgCount outer, AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.outer = outer;
        this.fcall = fcall;
        this.fb = fb;
        this.seqid = seqid;
    }

    public void onComplete(RSTgetMsgCount response) {
        IMMessage.GetMsgCount_result result = new IMMessage.GetMsgCount_result();
        // The count result is wrapped in the success field of the generated result struct before
        // it is written.
        result.success = response;

        try {
            this.fcall.sendResponse(this.fb, result, TMessageType.REPLY, this.seqid);
        } catch (Exception writeError) {
            IMMessage.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", writeError);
            // If the response cannot be written, the error is logged and the frame buffer is
            // closed instead of being reused.
            this.fb.close();
        }

    }

    public void onError(Exception error) {
        byte msgType = TMessageType.EXCEPTION;
        // Only error.getMessage() reaches the client, wrapped as an INTERNAL_ERROR application
        // exception.
        TSerializable msg = new TApplicationException(TApplicationException.INTERNAL_ERROR, error.getMessage());

        try {
            this.fcall.sendResponse(this.fb, msg, msgType, this.seqid);
        } catch (Exception writeError) {
            IMMessage.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", writeError);
            this.fb.close();
        }

    }
}
