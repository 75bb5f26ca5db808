package im.server.Message;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.TSerializable;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.server.AbstractNonblockingServer;

class IMMessageAsyncProcessorGetHistoryMsgClosure implements AsyncMethodCallback<RSTgetMsg> {
    final IMMessage.AsyncProcessor.GetHistoryMsg outer;
    private final AsyncProcessFunction fcall;
    private final AbstractNonblockingServer.AsyncFrameBuffer fb;
    private final int seqid;

    IMMessageAsyncProcessorGetHistoryMsgClosure(IMMessage.AsyncProcessor.GetHistoryMsg outer, AsyncProcessFunction fcall, AbstractNonblockingServer.AsyncFrameBuffer fb, int seqid) {
        this.outer = outer;
        this.fcall = fcall;
        this.fb = fb;
        this.seqid = seqid;
    }

    public void onComplete(RSTgetMsg response) {
        IMMessage.GetHistoryMsg_result result = new IMMessage.GetHistoryMsg_result();
        result.success = response;

        try {
            this.fcall.sendResponse(this.fb, result, (byte)2, this.seqid);
        } catch (Exception writeError) {
            IMMessage.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", writeError);
            this.fb.close();
        }

    }

    public void onError(Exception error) {
        byte msgType = 2;
        new IMMessage.GetHistoryMsg_result();
        msgType = 3;
        TSerializable msg = new TApplicationException(6, error.getMessage());

        try {
            this.fcall.sendResponse(this.fb, msg, msgType, this.seqid);
        } catch (Exception writeError) {
            IMMessage.AsyncProcessor.LOGGER.error("Exception writing to internal frame buffer", writeError);
            this.fb.close();
        }

    }
}
