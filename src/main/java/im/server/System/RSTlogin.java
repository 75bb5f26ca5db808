/*
 * Holds a login reply as a Thrift record: one required boolean result, plus seven optional fields
 * (a result code and message, a user ID, a user name, a department ID, an active flag and a 64-bit
 * value named sDatetime). String fields count as present when non-null, while the three primitive
 * fields keep their presence in a bit mask. equals, hashCode, compareTo, toString and both wire
 * encodings all check presence rather than raw values. read and write look up a codec by the
 * protocol's scheme class in a static map filled when the class loads. Java serialization is
 * routed through the compact protocol.
 */
package im.server.System;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

@SuppressWarnings({ "cast", "rawtypes", "serial", "unchecked" })
public class RSTlogin implements TBase<RSTlogin, RSTlogin._Fields>, Serializable, Cloneable, Comparable<RSTlogin> {
	// Struct name that the standard scheme writes at the start of each encoded record.
	private static final TStruct STRUCT_DESC = new TStruct("RSTlogin");

	// Each descriptor pairs a field name with its wire type and numeric id; these ids must match
	// the cases in the standard reader and in findByThriftId.
	private static final TField RESULT_FIELD_DESC = new TField("result", TType.BOOL, (short) 1);
	private static final TField RESULT_CODE_FIELD_DESC = new TField("resultCode", TType.STRING, (short) 2);
	private static final TField RESULT_MSG_FIELD_DESC = new TField("resultMsg", TType.STRING, (short) 3);
	private static final TField USER_ID_FIELD_DESC = new TField("userID", TType.STRING, (short) 4);
	private static final TField USER_NAME_FIELD_DESC = new TField("userName", TType.STRING, (short) 5);
	private static final TField DEPT_ID_FIELD_DESC = new TField("deptID", TType.STRING, (short) 6);
	private static final TField IS_ACTIVE_FIELD_DESC = new TField("isActive", TType.BOOL, (short) 7);
	private static final TField S_DATETIME_FIELD_DESC = new TField("sDatetime", TType.I64, (short) 8);

	// Maps a scheme class to the factory that builds its codec; read and write index it with the
	// protocol's getScheme(), and only StandardScheme and TupleScheme are registered.
	private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();

	// Required field whose presence is tracked by bit 0 of __isset_bitfield, not by a null check.
	public boolean result;

	// String fields have no presence bit: null means absent and any non-null value counts as set.
	public String resultCode;

	public String resultMsg;

	public String userID;

	public String userName;

	public String deptID;

	// Optional primitive; presence bit 1 decides whether it is written, compared or printed.
	public boolean isActive;

	// Optional 64-bit value with presence bit 2; a stored zero is only sent when that bit is set.
	public long sDatetime;
	// Bit positions inside __isset_bitfield for the three primitive fields.
	private static final int __RESULT_ISSET_ID = 0;
	private static final int __ISACTIVE_ISSET_ID = 1;
	private static final int __SDATETIME_ISSET_ID = 2;
	// Presence bits for result, isActive and sDatetime; a byte is enough because only positions 0
	// to 2 are used.
	private byte __isset_bitfield = 0;
	// Lists the seven optional fields in the same order as the tuple scheme's presence bits 0 to
	// 6.
	private static final _Fields optionals[] = { _Fields.RESULT_CODE, _Fields.RESULT_MSG, _Fields.USER_ID,
			_Fields.USER_NAME, _Fields.DEPT_ID, _Fields.IS_ACTIVE, _Fields.S_DATETIME };
	// Read-only map from each field to its name, requirement and type; it is built in the static
	// block and registered with FieldMetaData.
	public static final Map<_Fields, FieldMetaData> metaDataMap;

	// Leaves every presence bit clear, so result reads false but counts as unset until a setter or
	// a read marks it.
	public RSTlogin() {
		result = false;
	}

	// Calls the no-arg constructor first, then marks result as present, so an object built this
	// way meets the required-field rule.
	public RSTlogin(boolean result) {
		this();
		this.result = result;
		setResultIsSet(true);
	}

	// Copies the presence byte first so the primitive fields keep their set or unset state;
	// strings are shared by reference, which is harmless because String is immutable.
	public RSTlogin(RSTlogin other) {
		__isset_bitfield = other.__isset_bitfield;
		result = other.result;
		if (other.isSetResultCode())
			resultCode = other.resultCode;
		if (other.isSetResultMsg())
			resultMsg = other.resultMsg;
		if (other.isSetUserID())
			userID = other.userID;
		if (other.isSetUserName())
			userName = other.userName;
		if (other.isSetDeptID())
			deptID = other.deptID;
		isActive = other.isActive;
		sDatetime = other.sDatetime;
	}

	// Built on the copy constructor; every field is a primitive or a String, so the copy shares
	// nothing mutable.
	@Override
	public RSTlogin deepCopy() {
		return new RSTlogin(this);
	}

	// Resets values to their defaults and clears the isActive and sDatetime bits; the result
	// presence bit keeps its current state.
	@Override
	public void clear() {
		result = false;
		resultCode = null;
		resultMsg = null;
		userID = null;
		userName = null;
		deptID = null;
		setIsActiveIsSet(false);
		isActive = false;
		setSDatetimeIsSet(false);
		sDatetime = 0L;
	}

	public boolean isResult() {
		return result;
	}

	// Setters return this so calls can be chained, e.g. new
	// RSTlogin(true).setUserID(id).setIsActive(true).
	public RSTlogin setResult(boolean result) {
		this.result = result;
		setResultIsSet(true);
		return this;
	}

	// Clears only the presence bit; the stored boolean keeps its value, but the standard writer
	// and compareTo treat the field as unset.
	public void unsetResult() {
		__isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __RESULT_ISSET_ID);
	}

	public boolean isSetResult() {
		return EncodingUtils.testBit(__isset_bitfield, __RESULT_ISSET_ID);
	}

	// EncodingUtils.setBit sets or clears bit 0 depending on value and leaves the other two bits
	// unchanged.
	public void setResultIsSet(boolean value) {
		__isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __RESULT_ISSET_ID, value);
	}

	public String getResultCode() {
		return resultCode;
	}

	// Passing null here has the same effect as unsetResultCode, because presence is the null test.
	public RSTlogin setResultCode(String resultCode) {
		this.resultCode = resultCode;
		return this;
	}

	public void unsetResultCode() {
		resultCode = null;
	}

	// Presence is just the null test, so setResultCode(null) makes this false.
	public boolean isSetResultCode() {
		if (resultCode != null) {
			return true;
		} else {
			return false;
		}
	}

	// Passing true does nothing, because presence follows from a non-null value; readers call this
	// after storing the string, so the field is already set by then.
	public void setResultCodeIsSet(boolean value) {
		if (!value) {
			resultCode = null;
		}
	}

	public String getResultMsg() {
		return resultMsg;
	}

	public RSTlogin setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
		return this;
	}

	public void unsetResultMsg() {
		resultMsg = null;
	}

	public boolean isSetResultMsg() {
		if (resultMsg != null) {
			return true;
		} else {
			return false;
		}
	}

	public void setResultMsgIsSet(boolean value) {
		if (!value) {
			resultMsg = null;
		}
	}

	public String getUserID() {
		return userID;
	}

	public RSTlogin setUserID(String userID) {
		this.userID = userID;
		return this;
	}

	public void unsetUserID() {
		userID = null;
	}

	public boolean isSetUserID() {
		if (userID != null) {
			return true;
		} else {
			return false;
		}
	}

	public void setUserIDIsSet(boolean value) {
		if (!value) {
			userID = null;
		}
	}

	public String getUserName() {
		return userName;
	}

	public RSTlogin setUserName(String userName) {
		this.userName = userName;
		return this;
	}

	public void unsetUserName() {
		userName = null;
	}

	public boolean isSetUserName() {
		if (userName != null) {
			return true;
		} else {
			return false;
		}
	}

	public void setUserNameIsSet(boolean value) {
		if (!value) {
			userName = null;
		}
	}

	public String getDeptID() {
		return deptID;
	}

	public RSTlogin setDeptID(String deptID) {
		this.deptID = deptID;
		return this;
	}

	public void unsetDeptID() {
		deptID = null;
	}

	public boolean isSetDeptID() {
		if (deptID != null) {
			return true;
		} else {
			return false;
		}
	}

	public void setDeptIDIsSet(boolean value) {
		if (!value) {
			deptID = null;
		}
	}

	public boolean isIsActive() {
		return isActive;
	}

	public RSTlogin setIsActive(boolean isActive) {
		this.isActive = isActive;
		setIsActiveIsSet(true);
		return this;
	}

	// Clears bit 1 only; isActive keeps its last value, but it is no longer written, compared or
	// printed.
	public void unsetIsActive() {
		__isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __ISACTIVE_ISSET_ID);
	}

	public boolean isSetIsActive() {
		return EncodingUtils.testBit(__isset_bitfield, __ISACTIVE_ISSET_ID);
	}

	public void setIsActiveIsSet(boolean value) {
		__isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __ISACTIVE_ISSET_ID, value);
	}

	public long getSDatetime() {
		return sDatetime;
	}

	// Setting bit 2 is what tells an explicit zero apart from an absent value: setSDatetime(0)
	// gets written, while the 0 in a fresh object does not.
	public RSTlogin setSDatetime(long sDatetime) {
		this.sDatetime = sDatetime;
		setSDatetimeIsSet(true);
		return this;
	}

	public void unsetSDatetime() {
		__isset_bitfield = EncodingUtils.clearBit(__isset_bitfield, __SDATETIME_ISSET_ID);
	}

	public boolean isSetSDatetime() {
		return EncodingUtils.testBit(__isset_bitfield, __SDATETIME_ISSET_ID);
	}

	public void setSDatetimeIsSet(boolean value) {
		__isset_bitfield = EncodingUtils.setBit(__isset_bitfield, __SDATETIME_ISSET_ID, value);
	}

	// Generic setter keyed by the field enum. A null value unsets the field; otherwise the value
	// must be the field's boxed type (Boolean, String or Long), or the cast throws
	// ClassCastException.
	public void setFieldValue(_Fields field, Object value) {
		switch (field) {
		case RESULT:
			if (value == null) {
				unsetResult();
			} else {
				setResult(((Boolean) value).booleanValue());
			}
			break;
		case RESULT_CODE:
			if (value == null) {
				unsetResultCode();
			} else {
				setResultCode((String) value);
			}
			break;
		case RESULT_MSG:
			if (value == null) {
				unsetResultMsg();
			} else {
				setResultMsg((String) value);
			}
			break;
		case USER_ID:
			if (value == null) {
				unsetUserID();
			} else {
				setUserID((String) value);
			}
			break;
		case USER_NAME:
			if (value == null) {
				unsetUserName();
			} else {
				setUserName((String) value);
			}
			break;
		case DEPT_ID:
			if (value == null) {
				unsetDeptID();
			} else {
				setDeptID((String) value);
			}
			break;
		case IS_ACTIVE:
			if (value == null) {
				unsetIsActive();
			} else {
				setIsActive(((Boolean) value).booleanValue());
			}
			break;
		case S_DATETIME:
			if (value == null) {
				unsetSDatetime();
			} else {
				setSDatetime(((Long) value).longValue());
			}
			break;
		}
	}

	// Boxes primitive values; for an unset primitive it still returns the stored default, so isSet
	// is needed to tell absent from false or 0.
	public Object getFieldValue(_Fields field) {
		switch (field) {
		case RESULT:
			return Boolean.valueOf(isResult());
		case RESULT_CODE:
			return getResultCode();
		case RESULT_MSG:
			return getResultMsg();
		case USER_ID:
			return getUserID();
		case USER_NAME:
			return getUserName();
		case DEPT_ID:
			return getDeptID();
		case IS_ACTIVE:
			return Boolean.valueOf(isIsActive());
		case S_DATETIME:
			return Long.valueOf(getSDatetime());
		}
		// Reached only if a new enum constant is added without a matching case above.
		throw new IllegalStateException();
	}

	// A null field is rejected up front; a switch on a null enum would otherwise throw
	// NullPointerException.
	public boolean isSet(_Fields field) {
		if (field == null) {
			throw new IllegalArgumentException();
		}
		switch (field) {
		case RESULT:
			return isSetResult();
		case RESULT_CODE:
			return isSetResultCode();
		case RESULT_MSG:
			return isSetResultMsg();
		case USER_ID:
			return isSetUserID();
		case USER_NAME:
			return isSetUserName();
		case DEPT_ID:
			return isSetDeptID();
		case IS_ACTIVE:
			return isSetIsActive();
		case S_DATETIME:
			return isSetSDatetime();
		}
		throw new IllegalStateException();
	}

	// Delegates to the typed overload for RSTlogin instances; any other object, including null, is
	// unequal.
	public boolean equals(Object that) {
		if (that == null)
			return false;
		if (that instanceof RSTlogin) {
			return equals((RSTlogin) that);
		}
		return false;
	}

	// Compares field by field. A field present on only one side makes the objects unequal, and
	// when both sides have it the values must match. Two absent fields count as equal whatever
	// values they store.
	public boolean equals(RSTlogin that) {
		if (that == null) {
			return false;
		}
		// result is treated as always present here, so its value is compared even when its
		// presence bit is clear.
		boolean this_present_result = true;
		boolean that_present_result = true;
		if ((this_present_result) || (that_present_result)) {
			if ((!this_present_result) || (!that_present_result)) {
				return false;
			}
			if (result != that.result) {
				return false;
			}
		}
		boolean this_present_resultCode = isSetResultCode();
		boolean that_present_resultCode = that.isSetResultCode();
		if ((this_present_resultCode) || (that_present_resultCode)) {
			if ((!this_present_resultCode) || (!that_present_resultCode)) {
				return false;
			}
			if (!resultCode.equals(that.resultCode)) {
				return false;
			}
		}
		boolean this_present_resultMsg = isSetResultMsg();
		boolean that_present_resultMsg = that.isSetResultMsg();
		if ((this_present_resultMsg) || (that_present_resultMsg)) {
			if ((!this_present_resultMsg) || (!that_present_resultMsg)) {
				return false;
			}
			if (!resultMsg.equals(that.resultMsg)) {
				return false;
			}
		}
		boolean this_present_userID = isSetUserID();
		boolean that_present_userID = that.isSetUserID();
		if ((this_present_userID) || (that_present_userID)) {
			if ((!this_present_userID) || (!that_present_userID)) {
				return false;
			}
			if (!userID.equals(that.userID)) {
				return false;
			}
		}
		boolean this_present_userName = isSetUserName();
		boolean that_present_userName = that.isSetUserName();
		if ((this_present_userName) || (that_present_userName)) {
			if ((!this_present_userName) || (!that_present_userName)) {
				return false;
			}
			if (!userName.equals(that.userName)) {
				return false;
			}
		}
		boolean this_present_deptID = isSetDeptID();
		boolean that_present_deptID = that.isSetDeptID();
		if ((this_present_deptID) || (that_present_deptID)) {
			if ((!this_present_deptID) || (!that_present_deptID)) {
				return false;
			}
			if (!deptID.equals(that.deptID)) {
				return false;
			}
		}
		// Goes by the presence bit, so two objects with isActive unset but different stored
		// booleans are still equal.
		boolean this_present_isActive = isSetIsActive();
		boolean that_present_isActive = that.isSetIsActive();
		if ((this_present_isActive) || (that_present_isActive)) {
			if ((!this_present_isActive) || (!that_present_isActive)) {
				return false;
			}
			if (isActive != that.isActive) {
				return false;
			}
		}
		boolean this_present_sDatetime = isSetSDatetime();
		boolean that_present_sDatetime = that.isSetSDatetime();
		if ((this_present_sDatetime) || (that_present_sDatetime)) {
			if ((!this_present_sDatetime) || (!that_present_sDatetime)) {
				return false;
			}
			if (sDatetime != that.sDatetime) {
				return false;
			}
		}
		return true;
	}

	// Builds a list holding a presence flag for each field, followed by the value when present, in
	// the same way equals checks fields. For example, an object with only result=true yields
	// [true, true] followed by seven false flags, nine elements in all.
	public int hashCode() {
		List<Object> list = new ArrayList<>();

		boolean present_result = true;
		list.add(Boolean.valueOf(present_result));
		if (present_result) {
			list.add(Boolean.valueOf(result));
		}
		boolean present_resultCode = isSetResultCode();
		list.add(Boolean.valueOf(present_resultCode));
		if (present_resultCode) {
			list.add(resultCode);
		}
		boolean present_resultMsg = isSetResultMsg();
		list.add(Boolean.valueOf(present_resultMsg));
		if (present_resultMsg) {
			list.add(resultMsg);
		}
		boolean present_userID = isSetUserID();
		list.add(Boolean.valueOf(present_userID));
		if (present_userID) {
			list.add(userID);
		}
		boolean present_userName = isSetUserName();
		list.add(Boolean.valueOf(present_userName));
		if (present_userName) {
			list.add(userName);
		}
		boolean present_deptID = isSetDeptID();
		list.add(Boolean.valueOf(present_deptID));
		if (present_deptID) {
			list.add(deptID);
		}
		boolean present_isActive = isSetIsActive();
		list.add(Boolean.valueOf(present_isActive));
		if (present_isActive) {
			list.add(Boolean.valueOf(isActive));
		}
		boolean present_sDatetime = isSetSDatetime();
		list.add(Boolean.valueOf(present_sDatetime));
		if (present_sDatetime) {
			list.add(Long.valueOf(sDatetime));
		}
		return list.hashCode();
	}

	// Orders by class name when the classes differ, then field by field in id order. For each
	// field, an unset side sorts before a set one (Boolean false is less than true), and values
	// are compared only when both sides are set.
	@Override
	public int compareTo(RSTlogin other) {
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}
		int lastComparison = 0;

		// Here the result presence bit is consulted, so an object with result unset sorts before
		// one that has it set.
		lastComparison = Boolean.valueOf(isSetResult()).compareTo(Boolean.valueOf(other.isSetResult()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetResult()) {
			lastComparison = TBaseHelper.compareTo(result, other.result);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetResultCode()).compareTo(Boolean.valueOf(other.isSetResultCode()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetResultCode()) {
			// TBaseHelper.compareTo on strings gives ordinary lexicographic String order.
			lastComparison = TBaseHelper.compareTo(resultCode, other.resultCode);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetResultMsg()).compareTo(Boolean.valueOf(other.isSetResultMsg()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetResultMsg()) {
			lastComparison = TBaseHelper.compareTo(resultMsg, other.resultMsg);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetUserID()).compareTo(Boolean.valueOf(other.isSetUserID()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetUserID()) {
			lastComparison = TBaseHelper.compareTo(userID, other.userID);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetUserName()).compareTo(Boolean.valueOf(other.isSetUserName()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetUserName()) {
			lastComparison = TBaseHelper.compareTo(userName, other.userName);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetDeptID()).compareTo(Boolean.valueOf(other.isSetDeptID()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetDeptID()) {
			lastComparison = TBaseHelper.compareTo(deptID, other.deptID);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetIsActive()).compareTo(Boolean.valueOf(other.isSetIsActive()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetIsActive()) {
			lastComparison = TBaseHelper.compareTo(isActive, other.isActive);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetSDatetime()).compareTo(Boolean.valueOf(other.isSetSDatetime()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetSDatetime()) {
			lastComparison = TBaseHelper.compareTo(sDatetime, other.sDatetime);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		return 0;
	}

	// Maps a wire id to its enum constant, or null if the id is not 1 to 8.
	public _Fields fieldForId(int fieldId) {
		return _Fields.findByThriftId(fieldId);
	}

	// Picks the codec for the protocol's scheme, creating a fresh scheme object on each call, and
	// decodes into this instance in place; fields missing from the input keep their current
	// values.
	public void read(TProtocol iprot) throws TException {
		schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
	}

	// Encodes through the same scheme lookup as read, so both directions always use matching
	// codecs.
	public void write(TProtocol oprot) throws TException {
		schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
	}

	// Prints result unconditionally and each optional field only when it is set, separated by ",
	// "; e.g. result true with userID "u1" gives RSTlogin(result:true, userID:u1).
	public String toString() {
		StringBuilder sb = new StringBuilder("RSTlogin(");
		boolean first = true;

		sb.append("result:");
		sb.append(result);
		// Because result is always printed first, first is false from here on and every later
		// field gets a leading separator.
		first = false;
		if (isSetResultCode()) {
			if (!first)
				sb.append(", ");
			sb.append("resultCode:");
			if (resultCode == null) {
				sb.append("null");
			} else {
				sb.append(resultCode);
			}
			first = false;
		}
		if (isSetResultMsg()) {
			if (!first)
				sb.append(", ");
			sb.append("resultMsg:");
			if (resultMsg == null) {
				sb.append("null");
			} else {
				sb.append(resultMsg);
			}
			first = false;
		}
		if (isSetUserID()) {
			if (!first)
				sb.append(", ");
			sb.append("userID:");
			if (userID == null) {
				sb.append("null");
			} else {
				sb.append(userID);
			}
			first = false;
		}
		if (isSetUserName()) {
			if (!first)
				sb.append(", ");
			sb.append("userName:");
			if (userName == null) {
				sb.append("null");
			} else {
				sb.append(userName);
			}
			first = false;
		}
		if (isSetDeptID()) {
			if (!first)
				sb.append(", ");
			sb.append("deptID:");
			if (deptID == null) {
				sb.append("null");
			} else {
				sb.append(deptID);
			}
			first = false;
		}
		if (isSetIsActive()) {
			if (!first)
				sb.append(", ");
			sb.append("isActive:");
			sb.append(isActive);
			first = false;
		}
		if (isSetSDatetime()) {
			if (!first)
				sb.append(", ");
			sb.append("sDatetime:");
			sb.append(sDatetime);
			first = false;
		}
		sb.append(")");
		return sb.toString();
	}

	// Empty, so no check runs here, either before writing or after reading; the standard reader's
	// required-field test is the only validation.
	public void validate() throws TException {
	}

	// Java serialization writes the object as compact-protocol bytes instead of the default field
	// layout; a TException is wrapped in IOException to fit the signature.
	private void writeObject(ObjectOutputStream out) throws IOException {
		try {
			write(new TCompactProtocol(new TIOStreamTransport(out)));
		} catch (TException te) {
			throw new IOException(te);
		}
	}

	// Deserialization skips constructors, so the presence byte is zeroed before decoding to start
	// from a known empty state.
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		try {
			__isset_bitfield = 0;
			read(new TCompactProtocol(new TIOStreamTransport(in)));
		} catch (TException te) {
			throw new IOException(te);
		}
	}

	static {
		// Registers both codecs; read and write depend on these two entries.
		schemes.put(StandardScheme.class, new RSTloginStandardSchemeFactory());
		schemes.put(TupleScheme.class, new RSTloginTupleSchemeFactory());

		// An EnumMap keeps its entries in field declaration order.
		Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
		tmpMap.put(_Fields.RESULT, new FieldMetaData("result", TFieldRequirementType.REQUIRED, new FieldValueMetaData(TType.BOOL, "boolean")));

		tmpMap.put(_Fields.RESULT_CODE, new FieldMetaData("resultCode", TFieldRequirementType.OPTIONAL,
				new FieldValueMetaData(TType.STRING, "String")));
		tmpMap.put(_Fields.RESULT_MSG, new FieldMetaData("resultMsg", TFieldRequirementType.OPTIONAL,
				new FieldValueMetaData(TType.STRING, "String")));
		tmpMap.put(_Fields.USER_ID, new FieldMetaData("userID", TFieldRequirementType.OPTIONAL, new FieldValueMetaData(TType.STRING, "String")));
		tmpMap.put(_Fields.USER_NAME, new FieldMetaData("userName", TFieldRequirementType.OPTIONAL, new FieldValueMetaData(TType.STRING, "String")));
		tmpMap.put(_Fields.DEPT_ID, new FieldMetaData("deptID", TFieldRequirementType.OPTIONAL, new FieldValueMetaData(TType.STRING, "String")));
		tmpMap.put(_Fields.IS_ACTIVE, new FieldMetaData("isActive", TFieldRequirementType.OPTIONAL, new FieldValueMetaData(TType.BOOL, "boolean")));
		tmpMap.put(_Fields.S_DATETIME,
				new FieldMetaData("sDatetime", TFieldRequirementType.OPTIONAL, new FieldValueMetaData(TType.I64, "long")));
		// Made read-only before it is published, so callers cannot alter it.
		metaDataMap = Collections.unmodifiableMap(tmpMap);

		// Registers the map with FieldMetaData so that metadata lookups by class can find it.
		FieldMetaData.addStructMetaDataMap(RSTlogin.class, metaDataMap);
	}

	// The eight fields, each with its wire id and name; lookups go by id through a switch or by
	// name through byName.
	public static enum _Fields implements TFieldIdEnum {
		RESULT((short) 1, "result"),

		RESULT_CODE((short) 2, "resultCode"),

		RESULT_MSG((short) 3, "resultMsg"),

		USER_ID((short) 4, "userID"),

		USER_NAME((short) 5, "userName"),

		DEPT_ID((short) 6, "deptID"),

		IS_ACTIVE((short) 7, "isActive"),

		S_DATETIME((short) 8, "sDatetime");

		/**
		 * Filled by the static block below, once all constants exist.
		 */
		private static final Map<String, _Fields> byName = new HashMap<>();

		private final short _thriftId;
		private final String _fieldName;

		public static _Fields findByThriftId(int fieldId) {
			switch (fieldId) {
			case 1:
				return RESULT;
			case 2:
				return RESULT_CODE;
			case 3:
				return RESULT_MSG;
			case 4:
				return USER_ID;
			case 5:
				return USER_NAME;
			case 6:
				return DEPT_ID;
			case 7:
				return IS_ACTIVE;
			case 8:
				return S_DATETIME;
			}
			// Unknown ids yield null; callers that need a hard failure use findByThriftIdOrThrow.
			return null;
		}

		public static _Fields findByThriftIdOrThrow(int fieldId) {
			_Fields fields = findByThriftId(fieldId);
			if (fields == null) {
				throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
			}
			return fields;
		}

		/**
		 * Exact, case-sensitive match on the wire field name; returns null when nothing matches.
		 */
		public static _Fields findByName(String name) {
			return byName.get(name);
		}

		private _Fields(short thriftId, String fieldName) {
			_thriftId = thriftId;
			_fieldName = fieldName;
		}

		public short getThriftFieldId() {
			return _thriftId;
		}

		public String getFieldName() {
			return _fieldName;
		}

		static {
			for (_Fields field : EnumSet.allOf(_Fields.class)) {
				byName.put(field.getFieldName(), field);
			}
		}
	}

	// Factory for the tagged-field codec; each getScheme call returns a new scheme object.
	private static class RSTloginStandardSchemeFactory implements SchemeFactory {
		private RSTloginStandardSchemeFactory() {
		}

		public RSTlogin.RSTloginStandardScheme getScheme() {
			return new RSTlogin.RSTloginStandardScheme();
		}
	}

	// Codec for self-describing tagged fields, which lets the reader skip fields it does not
	// recognise.
	private static class RSTloginStandardScheme extends StandardScheme<RSTlogin> {
		private RSTloginStandardScheme() {
		}

		/**
		 * Loops over field headers until a STOP marker. A known id is accepted only with its
		 * expected wire type; any other value is skipped, so a field sent with the wrong type is
		 * dropped rather than raising an error.
		 */
		public void read(TProtocol iprot, RSTlogin struct) throws TException {
			iprot.readStructBegin();
			for (;;) {
				TField schemeField = iprot.readFieldBegin();
				if (schemeField.type == TType.STOP) {
					break;
				}
				switch (schemeField.id) {
				case 1:
					if (schemeField.type == TType.BOOL) {
						struct.result = iprot.readBool();
						struct.setResultIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 2:
					if (schemeField.type == TType.STRING) {
						struct.resultCode = iprot.readString();
						struct.setResultCodeIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 3:
					if (schemeField.type == TType.STRING) {
						struct.resultMsg = iprot.readString();
						struct.setResultMsgIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 4:
					if (schemeField.type == TType.STRING) {
						struct.userID = iprot.readString();
						struct.setUserIDIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 5:
					if (schemeField.type == TType.STRING) {
						struct.userName = iprot.readString();
						struct.setUserNameIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 6:
					if (schemeField.type == TType.STRING) {
						struct.deptID = iprot.readString();
						struct.setDeptIDIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 7:
					if (schemeField.type == TType.BOOL) {
						struct.isActive = iprot.readBool();
						struct.setIsActiveIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 8:
					if (schemeField.type == TType.I64) {
						struct.sDatetime = iprot.readI64();
						struct.setSDatetimeIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				// Ids outside 1 to 8 are skipped, so data carrying fields this reader does not
				// know still decodes.
				default:
					TProtocolUtil.skip(iprot, schemeField.type);
				}

				iprot.readFieldEnd();
			}

			iprot.readStructEnd();

			// result is the only required field; if it never appeared, decoding fails with
			// TProtocolException after the rest of the struct has been consumed.
			if (!struct.isSetResult()) {
				throw new TProtocolException(
						"Required field 'result' was not found in serialized data! Struct: " + toString());
			}
			struct.validate();
		}

		/**
		 * Writes result unconditionally, then each optional field only when present, in id order,
		 * and ends with a stop marker.
		 */
		public void write(TProtocol oprot, RSTlogin struct) throws TException {
			struct.validate();

			oprot.writeStructBegin(RSTlogin.STRUCT_DESC);
			oprot.writeFieldBegin(RSTlogin.RESULT_FIELD_DESC);
			oprot.writeBool(struct.result);
			oprot.writeFieldEnd();
			// For strings, the null test and the isSet check agree; both keep a null from reaching
			// writeString.
			if ((struct.resultCode != null) && (struct.isSetResultCode())) {
				oprot.writeFieldBegin(RSTlogin.RESULT_CODE_FIELD_DESC);
				oprot.writeString(struct.resultCode);
				oprot.writeFieldEnd();
			}
			if ((struct.resultMsg != null) && (struct.isSetResultMsg())) {
				oprot.writeFieldBegin(RSTlogin.RESULT_MSG_FIELD_DESC);
				oprot.writeString(struct.resultMsg);
				oprot.writeFieldEnd();
			}
			if ((struct.userID != null) && (struct.isSetUserID())) {
				oprot.writeFieldBegin(RSTlogin.USER_ID_FIELD_DESC);
				oprot.writeString(struct.userID);
				oprot.writeFieldEnd();
			}
			if ((struct.userName != null) && (struct.isSetUserName())) {
				oprot.writeFieldBegin(RSTlogin.USER_NAME_FIELD_DESC);
				oprot.writeString(struct.userName);
				oprot.writeFieldEnd();
			}
			if ((struct.deptID != null) && (struct.isSetDeptID())) {
				oprot.writeFieldBegin(RSTlogin.DEPT_ID_FIELD_DESC);
				oprot.writeString(struct.deptID);
				oprot.writeFieldEnd();
			}
			// Primitive optional fields are written based only on their presence bits.
			if (struct.isSetIsActive()) {
				oprot.writeFieldBegin(RSTlogin.IS_ACTIVE_FIELD_DESC);
				oprot.writeBool(struct.isActive);
				oprot.writeFieldEnd();
			}
			if (struct.isSetSDatetime()) {
				oprot.writeFieldBegin(RSTlogin.S_DATETIME_FIELD_DESC);
				oprot.writeI64(struct.sDatetime);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}

	private static class RSTloginTupleSchemeFactory implements SchemeFactory {
		private RSTloginTupleSchemeFactory() {
		}

		public RSTlogin.RSTloginTupleScheme getScheme() {
			return new RSTlogin.RSTloginTupleScheme();
		}
	}

	// Codec for TTupleProtocol. It writes no field headers, so the reader and writer must agree
	// exactly on field order and bit layout.
	private static class RSTloginTupleScheme extends TupleScheme<RSTlogin> {
		private RSTloginTupleScheme() {
		}

		/**
		 * Casts to TTupleProtocol, so any other protocol type throws ClassCastException. The
		 * layout is result, then a 7-bit presence mask, then only the present values; e.g. with
		 * only userID and isActive set, bits 2 and 5 are set.
		 */
		public void write(TProtocol prot, RSTlogin struct) throws TException {
			TTupleProtocol oprot = (TTupleProtocol) prot;
			oprot.writeBool(struct.result);
			BitSet optionals = new BitSet();
			if (struct.isSetResultCode()) {
				optionals.set(0);
			}
			if (struct.isSetResultMsg()) {
				optionals.set(1);
			}
			if (struct.isSetUserID()) {
				optionals.set(2);
			}
			if (struct.isSetUserName()) {
				optionals.set(3);
			}
			if (struct.isSetDeptID()) {
				optionals.set(4);
			}
			if (struct.isSetIsActive()) {
				optionals.set(5);
			}
			if (struct.isSetSDatetime()) {
				optionals.set(6);
			}
			// Writes exactly 7 bits, one for each optional field.
			oprot.writeBitSet(optionals, 7);
			if (struct.isSetResultCode()) {
				oprot.writeString(struct.resultCode);
			}
			if (struct.isSetResultMsg()) {
				oprot.writeString(struct.resultMsg);
			}
			if (struct.isSetUserID()) {
				oprot.writeString(struct.userID);
			}
			if (struct.isSetUserName()) {
				oprot.writeString(struct.userName);
			}
			if (struct.isSetDeptID()) {
				oprot.writeString(struct.deptID);
			}
			if (struct.isSetIsActive()) {
				oprot.writeBool(struct.isActive);
			}
			if (struct.isSetSDatetime()) {
				oprot.writeI64(struct.sDatetime);
			}
		}

		/**
		 * Mirrors write: reads result and marks it set unconditionally, then reads the 7-bit mask,
		 * then only the values whose bits are set, in the same order. Reading them in any other
		 * order would misalign every later value.
		 */
		public void read(TProtocol prot, RSTlogin struct) throws TException {
			TTupleProtocol iprot = (TTupleProtocol) prot;
			struct.result = iprot.readBool();
			struct.setResultIsSet(true);
			// Bit i stands for the i-th optional field in id order, starting with resultCode at
			// bit 0.
			BitSet incoming = iprot.readBitSet(7);
			if (incoming.get(0)) {
				struct.resultCode = iprot.readString();
				struct.setResultCodeIsSet(true);
			}
			if (incoming.get(1)) {
				struct.resultMsg = iprot.readString();
				struct.setResultMsgIsSet(true);
			}
			if (incoming.get(2)) {
				struct.userID = iprot.readString();
				struct.setUserIDIsSet(true);
			}
			if (incoming.get(3)) {
				struct.userName = iprot.readString();
				struct.setUserNameIsSet(true);
			}
			if (incoming.get(4)) {
				struct.deptID = iprot.readString();
				struct.setDeptIDIsSet(true);
			}
			if (incoming.get(5)) {
				struct.isActive = iprot.readBool();
				struct.setIsActiveIsSet(true);
			}
			if (incoming.get(6)) {
				struct.sDatetime = iprot.readI64();
				struct.setSDatetimeIsSet(true);
			}
		}
	}
}
