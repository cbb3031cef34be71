/*
 * Rebuilds one of twenty-five object kinds from a Parcel, choosing the kind by the byte given at
 * construction, and newArray allocates arrays of that same kind. Ten kinds share one layout: an
 * int storage kind, then either an inline byte array or a SharedMemory region that is mapped
 * read-only and copied into an array, which is parsed into a message and wrapped; the region is
 * closed on success and on failure. The other kinds read primitives, strings and nested
 * parcelables directly, so their read order must match the writer's. A null inline array or an
 * unknown storage kind yields null, and any failure escapes unchecked through sneakyThrow.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SharedMemory;

import androidx.health.platform.client.permission.Permission;
import androidx.versionedparcelable.ParcelImpl;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;

/* One creator shared by several parcelable types; typeId selects the type. */
public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Fixed at construction and switched on by both createFromParcel and newArray, so each
     * instance reads and allocates one kind. As a byte it can be anything from -128 to 127, and
     * every value outside 0..23 lands in the default branch of both switches.
     */
    public final byte typeId;

    public TypedParcelCreator(byte b) {
        this.typeId = b;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        try {
            switch (this.typeId) {
                case 0:
                    // getClass() serves only as a null check: a null parcel throws
                    // NullPointerException here, before anything is read.
                    parcel.getClass();
                    // The result code comes first; the next int is a presence flag where 0 means
                    // no Intent was written and any other value means an Intent follows. For
                    // example, ints -1 then 0 give a result with code -1 and a null Intent.
                    int resultValue = parcel.readInt();
                    return new ActivityResultData(parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel), resultValue);
                case 1:
                    parcel.getClass();
                    // Storage kind: 0 = inline byte array, 1 = shared memory.
                    int i = parcel.readInt();
                    if (i == 0) {
                        byte[] bArrCreateByteArray = parcel.createByteArray();
                        // createByteArray gives null when a null array was written, and that case
                        // returns null instead of a parsed object.
                        if (bArrCreateByteArray != null) {
                            // requireNonNull stops a null parse result with NullPointerException
                            // before it reaches the wrapper.
                            return new ProtoBackedData(Objects.requireNonNull(RowsMessage.parseFrom(bArrCreateByteArray)));
                        }
                        return null;
                    }
                    if (i == 1) {
                        SharedMemory sharedMemoryCreateFromParcel = SharedMemory.CREATOR.createFromParcel(parcel);
                        ProtoBackedData protoBackedData;
                        try {
                            // The region is mapped read-only and its bytes are copied into an
                            // array sized by remaining(), so a 4096-byte region gives a 4096-byte
                            // array; parsing then works on that copy, not on the mapping.
                            ByteBuffer byteBufferMapReadOnly = sharedMemoryCreateFromParcel.mapReadOnly();
                            byteBufferMapReadOnly.getClass();
                            byte[] bArr = new byte[byteBufferMapReadOnly.remaining()];
                            byteBufferMapReadOnly.get(bArr);
                            protoBackedData = new ProtoBackedData(Objects.requireNonNull(RowsMessage.parseFrom(bArr)));
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                CloseableUtils.closeSuppressed(sharedMemoryCreateFromParcel, e);
                            }
                        }
                        // Success path closes the region with no pending throwable; the returned
                        // object was built from the copied array, so it does not depend on the
                        // region once closed.
                        CloseableUtils.closeSuppressed(sharedMemoryCreateFromParcel, null);
                        return protoBackedData;
                    }
                    // A storage kind other than 0 or 1 is logged and yields null, and nothing more
                    // is read from the parcel for this object.
                    Logger.error(HashUtil.format("Unknown storage: ", i));
                    return null;
                // Same storage layout and close handling as case 1, parsing a DeleteRequestMessage
                // into a DeleteDataRequest.
                case 2:
                    parcel.getClass();
                    int i2 = parcel.readInt();
                    if (i2 == 0) {
                        byte[] bArrCreateByteArray2 = parcel.createByteArray();
                        if (bArrCreateByteArray2 != null) {
                            return new DeleteDataRequest(Objects.requireNonNull(DeleteRequestMessage.parseFrom(bArrCreateByteArray2)));
                        }
                        return null;
                    }
                    if (i2 == 1) {
                        SharedMemory sharedMemoryCreateFromParcel2 = SharedMemory.CREATOR.createFromParcel(parcel);
                        DeleteDataRequest deleteDataRequest;
                        try {
                            ByteBuffer byteBufferMapReadOnly2 = sharedMemoryCreateFromParcel2.mapReadOnly();
                            byteBufferMapReadOnly2.getClass();
                            byte[] bArr2 = new byte[byteBufferMapReadOnly2.remaining()];
                            byteBufferMapReadOnly2.get(bArr2);
                            deleteDataRequest = new DeleteDataRequest(Objects.requireNonNull(DeleteRequestMessage.parseFrom(bArr2)));
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                CloseableUtils.closeSuppressed(sharedMemoryCreateFromParcel2, e);
                            }
                        }
                        CloseableUtils.closeSuppressed(sharedMemoryCreateFromParcel2, null);
                        return deleteDataRequest;
                    }
                    Logger.error(HashUtil.format("Unknown storage: ", i2));
                    return null;
                case 3:
                    // The constructor consumes its own part of the parcel first; only then is the
                    // checked flag read as one byte, where any nonzero value such as 1 means true
                    // and 0 means false.
                    CheckableSavedState checkableSavedState = new CheckableSavedState(parcel);
                    checkableSavedState.checked = parcel.readByte() != 0;
                    return checkableSavedState;
                case 4:
                    // Kinds 4, 5 and 11 leave the whole read to the type's own parcel constructor,
                    // so their layout is defined there.
                    return new ParcelableItemA(parcel);
                case 5:
                    return new ParcelableItemB(parcel);
                case 6:
                    // A single int is the whole payload; kinds 17, 18 and 19 do the same with a
                    // float, an int and a long.
                    return new IntValueHolder(parcel.readInt());
                // Same storage layout as case 1; after parsing, both the first and the second
                // value must be present, since each getClass() call throws NullPointerException on
                // a null one.
                case 7:
                    parcel.getClass();
                    int i3 = parcel.readInt();
                    if (i3 == 0) {
                        byte[] bArrCreateByteArray3 = parcel.createByteArray();
                        if (bArrCreateByteArray3 != null) {
                            ListPayloadMessage listPayload = ListPayloadMessage.parseFrom(bArrCreateByteArray3);
                            listPayload.getClass();
                            ProtoValue first = listPayload.getFirst();
                            first.getClass();
                            ProtoValue second = listPayload.getSecond();
                            second.getClass();
                            return new ListPayload(first, second);
                        }
                        return null;
                    }
                    if (i3 == 1) {
                        SharedMemory sharedMemoryCreateFromParcel3 = SharedMemory.CREATOR.createFromParcel(parcel);
                        ListPayload listPayload3;
                        try {
                            ByteBuffer byteBufferMapReadOnly3 = sharedMemoryCreateFromParcel3.mapReadOnly();
                            byteBufferMapReadOnly3.getClass();
                            byte[] bArr3 = new byte[byteBufferMapReadOnly3.remaining()];
                            byteBufferMapReadOnly3.get(bArr3);
                            ListPayloadMessage listPayload2 = ListPayloadMessage.parseFrom(bArr3);
                            listPayload2.getClass();
                            ProtoValue first2 = listPayload2.getFirst();
                            first2.getClass();
                            ProtoValue second2 = listPayload2.getSecond();
                            second2.getClass();
                            listPayload3 = new ListPayload(first2, second2);
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                CloseableUtils.closeSuppressed(sharedMemoryCreateFromParcel3, e);
                            }
                        }
                        CloseableUtils.closeSuppressed(sharedMemoryCreateFromParcel3, null);
                        return listPayload3;
                    }
                    Logger.error(HashUtil.format("Unknown storage: ", i3));
                    return null;
                case 8:
                    parcel.getClass();
                    int i4 = parcel.readInt();
                    if (i4 == 0) {
                        byte[] bArrCreateByteArray4 = parcel.createByteArray();
                        if (bArrCreateByteArray4 != null) {
                            // The count is read before the optional value; when hasValue() is
                            // false, null goes in place of the value, so CapacityUtils.build gets
                            // (null, count).
                            ProtoParserE protoParserE = ProtoParserE.parseFrom(bArrCreateByteArray4);
                            int i5 = protoParserE.getCount();
                            return CapacityUtils.build(protoParserE.hasValue() ? protoParserE.getValue() : null, i5);
                        }
                        return null;
                    }
                    if (i4 == 1) {
                        SharedMemory sharedMemoryCreateFromParcel4 = SharedMemory.CREATOR.createFromParcel(parcel);
                        DataRequest dataRequest;
                        try {
                            ByteBuffer byteBufferMapReadOnly4 = sharedMemoryCreateFromParcel4.mapReadOnly();
                            byteBufferMapReadOnly4.getClass();
                            byte[] bArr4 = new byte[byteBufferMapReadOnly4.remaining()];
                            byteBufferMapReadOnly4.get(bArr4);
                            ProtoParserE protoParserE2 = ProtoParserE.parseFrom(bArr4);
                            int i6 = protoParserE2.getCount();
                            // Same count-then-optional-value rule as the inline branch, applied to
                            // the bytes copied from the region.
                            dataRequest = CapacityUtils.build(protoParserE2.hasValue() ? protoParserE2.getValue() : null, i6);
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                CloseableUtils.closeSuppressed(sharedMemoryCreateFromParcel4, e);
                            }
                        }
                        CloseableUtils.closeSuppressed(sharedMemoryCreateFromParcel4, null);
                        return dataRequest;
                    }
                    Logger.error(HashUtil.format("Unknown storage: ", i4));
                    return null;
                case 9:
                    // Field order is the key string, then the code int; readString gives null when
                    // a null string was written.
                    NamedStringItem namedStringItem = new NamedStringItem();
                    namedStringItem.key = parcel.readString();
                    namedStringItem.code = parcel.readInt();
                    return namedStringItem;
                case 10:
                    CollectionBundle collectionBundle = new CollectionBundle();
                    collectionBundle.label = null;
                    collectionBundle.labels = new ArrayList<>();
                    collectionBundle.items = new ArrayList<>();
                    // The reads after this keep a fixed order the writer must match; the typed
                    // array and typed lists are built by each element type's CREATOR, so a change
                    // to any element layout also shifts everything read after it.
                    collectionBundle.names = parcel.createStringArrayList();
                    collectionBundle.values = parcel.createStringArrayList();
                    collectionBundle.parcels = parcel.createTypedArray(ParcelableItemA.CREATOR);
                    collectionBundle.version = parcel.readInt();
                    collectionBundle.label = parcel.readString();
                    collectionBundle.labels = parcel.createStringArrayList();
                    collectionBundle.items = parcel.createTypedArrayList(ParcelableItemB.CREATOR);
                    collectionBundle.namedItems = parcel.createTypedArrayList(NamedStringItem.CREATOR);
                    return collectionBundle;
                case 11:
                    return new ParcelableItemC(parcel);
                case 12:
                    // Same storage handling as case 1; the parsed message must carry a
                    // dataPointUid, which requireNonNull enforces before the InsertDataRequest is
                    // built.
                    parcel.getClass();
                    int i7 = parcel.readInt();
                    if (i7 == 0) {
                        byte[] bArrCreateByteArray5 = parcel.createByteArray();
                        if (bArrCreateByteArray5 != null) {
                            DataPointUidMessage dataPointUidMessage = DataPointUidMessage.parseFrom(bArrCreateByteArray5);
                            dataPointUidMessage.getClass();
                            ProtoValue dataPointUid = dataPointUidMessage.getDataPointUid();
                            return new InsertDataRequest(Objects.requireNonNull(dataPointUid));
                        }
                        return null;
                    }
                    if (i7 == 1) {
                        SharedMemory sharedMemoryCreateFromParcel5 = SharedMemory.CREATOR.createFromParcel(parcel);
                        InsertDataRequest insertDataRequest;
                        try {
                            ByteBuffer byteBufferMapReadOnly5 = sharedMemoryCreateFromParcel5.mapReadOnly();
                            byteBufferMapReadOnly5.getClass();
                            byte[] bArr5 = new byte[byteBufferMapReadOnly5.remaining()];
                            byteBufferMapReadOnly5.get(bArr5);
                            DataPointUidMessage dataPointUidMessage2 = DataPointUidMessage.parseFrom(bArr5);
                            dataPointUidMessage2.getClass();
                            ProtoValue dataPointUid2 = dataPointUidMessage2.getDataPointUid();
                            insertDataRequest = new InsertDataRequest(Objects.requireNonNull(dataPointUid2));
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                CloseableUtils.closeSuppressed(sharedMemoryCreateFromParcel5, e);
                            }
                        }
                        CloseableUtils.closeSuppressed(sharedMemoryCreateFromParcel5, null);
                        return insertDataRequest;
                    }
                    Logger.error(HashUtil.format("Unknown storage: ", i7));
                    return null;
                case 13:
                    parcel.getClass();
                    // The IntentSender is read with its class's loader and must be present, as
                    // getClass() throws on null; the Intent read next may be null and is passed on
                    // as it is.
                    Parcelable parcelableReadParcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                    parcelableReadParcelable.getClass();
                    IntentSender intentSender = (IntentSender) parcelableReadParcelable;
                    Intent intent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
                    // The two trailing ints are read in order and passed as the third and fourth
                    // constructor arguments, so swapping the reads would swap their roles.
                    int i8 = parcel.readInt();
                    return new IntentSenderRequest(intentSender, intent, i8, parcel.readInt());
                case 14:
                    // The constructor reads its part first, and the count int follows it in the
                    // parcel.
                    ParcelableCounter parcelableCounter = new ParcelableCounter(parcel);
                    parcelableCounter.count = parcel.readInt();
                    return parcelableCounter;
                case 15:
                    // A fresh OpenLinkDeviceCreator is made on each call and performs the whole
                    // read for this kind.
                    return new OpenLinkDeviceCreator().createFromParcel(parcel);
                case 16:
                    // ParcelImpl from androidx.versionedparcelable reads its own contents from the
                    // parcel.
                    return new ParcelImpl(parcel);
                case 17:
                    return new FloatValueHolder(parcel.readFloat());
                case 18:
                    return new IntValueHolderB(parcel.readInt());
                case 19:
                    return new LongValueHolder(parcel.readLong());
                case 20:
                    // Same storage layout as case 1, giving an androidx.health Permission built
                    // from the parsed PermissionMessage; a null inline array again yields null.
                    parcel.getClass();
                    int i9 = parcel.readInt();
                    if (i9 == 0) {
                        byte[] bArrCreateByteArray6 = parcel.createByteArray();
                        return bArrCreateByteArray6 != null ? new Permission(Objects.requireNonNull(PermissionMessage.parseFrom(bArrCreateByteArray6))) : null;
                    }
                    if (i9 == 1) {
                        SharedMemory sharedMemoryCreateFromParcel6 = SharedMemory.CREATOR.createFromParcel(parcel);
                        Permission permission;
                        try {
                            ByteBuffer byteBufferMapReadOnly6 = sharedMemoryCreateFromParcel6.mapReadOnly();
                            byteBufferMapReadOnly6.getClass();
                            byte[] bArr6 = new byte[byteBufferMapReadOnly6.remaining()];
                            byteBufferMapReadOnly6.get(bArr6);
                            permission = new Permission(Objects.requireNonNull(PermissionMessage.parseFrom(bArr6)));
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                CloseableUtils.closeSuppressed(sharedMemoryCreateFromParcel6, e);
                            }
                        }
                        CloseableUtils.closeSuppressed(sharedMemoryCreateFromParcel6, null);
                        return permission;
                    }
                    Logger.error(HashUtil.format("Unknown storage: ", i9));
                    return null;
                // Same storage layout and close handling as case 1, wrapping a parsed ProtoReaderA
                // in a ProtoBackedValue.
                case 21:
                    parcel.getClass();
                    int i10 = parcel.readInt();
                    if (i10 == 0) {
                        byte[] bArrCreateByteArray7 = parcel.createByteArray();
                        if (bArrCreateByteArray7 != null) {
                            return new ProtoBackedValue(Objects.requireNonNull(ProtoReaderA.parseFrom(bArrCreateByteArray7)));
                        }
                        return null;
                    }
                    if (i10 == 1) {
                        SharedMemory sharedMemoryCreateFromParcel7 = SharedMemory.CREATOR.createFromParcel(parcel);
                        ProtoBackedValue protoBackedValue;
                        try {
                            ByteBuffer byteBufferMapReadOnly7 = sharedMemoryCreateFromParcel7.mapReadOnly();
                            byteBufferMapReadOnly7.getClass();
                            byte[] bArr7 = new byte[byteBufferMapReadOnly7.remaining()];
                            byteBufferMapReadOnly7.get(bArr7);
                            protoBackedValue = new ProtoBackedValue(Objects.requireNonNull(ProtoReaderA.parseFrom(bArr7)));
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                CloseableUtils.closeSuppressed(sharedMemoryCreateFromParcel7, e);
                            }
                        }
                        CloseableUtils.closeSuppressed(sharedMemoryCreateFromParcel7, null);
                        return protoBackedValue;
                    }
                    Logger.error(HashUtil.format("Unknown storage: ", i10));
                    return null;
                // Same storage layout and close handling as case 1, wrapping a parsed ProtoReaderB
                // in a ReadDataRangeRequest.
                case 22:
                    parcel.getClass();
                    int i11 = parcel.readInt();
                    if (i11 == 0) {
                        byte[] bArrCreateByteArray8 = parcel.createByteArray();
                        if (bArrCreateByteArray8 != null) {
                            return new ReadDataRangeRequest(Objects.requireNonNull(ProtoReaderB.parseFrom(bArrCreateByteArray8)));
                        }
                        return null;
                    }
                    if (i11 == 1) {
                        SharedMemory sharedMemoryCreateFromParcel8 = SharedMemory.CREATOR.createFromParcel(parcel);
                        ReadDataRangeRequest readDataRangeRequest;
                        try {
                            ByteBuffer byteBufferMapReadOnly8 = sharedMemoryCreateFromParcel8.mapReadOnly();
                            byteBufferMapReadOnly8.getClass();
                            byte[] bArr8 = new byte[byteBufferMapReadOnly8.remaining()];
                            byteBufferMapReadOnly8.get(bArr8);
                            readDataRangeRequest = new ReadDataRangeRequest(Objects.requireNonNull(ProtoReaderB.parseFrom(bArr8)));
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                CloseableUtils.closeSuppressed(sharedMemoryCreateFromParcel8, e);
                            }
                        }
                        CloseableUtils.closeSuppressed(sharedMemoryCreateFromParcel8, null);
                        return readDataRangeRequest;
                    }
                    Logger.error(HashUtil.format("Unknown storage: ", i11));
                    return null;
                case 23:
                    parcel.getClass();
                    int i12 = parcel.readInt();
                    if (i12 == 0) {
                        byte[] bArrCreateByteArray9 = parcel.createByteArray();
                        if (bArrCreateByteArray9 != null) {
                            // Only the name is checked for null; id, tag and the flag go to
                            // ParsedRecord exactly as the reader returns them.
                            ParsedRecordReader parsedRecordReader = ParsedRecordReader.parseFrom(bArrCreateByteArray9);
                            String name = parsedRecordReader.getName();
                            name.getClass();
                            return new ParsedRecord(name, parsedRecordReader.getId(), parsedRecordReader.getTag(), parsedRecordReader.isFlagged());
                        }
                        return null;
                    }
                    if (i12 == 1) {
                        SharedMemory sharedMemoryCreateFromParcel9 = SharedMemory.CREATOR.createFromParcel(parcel);
                        ParsedRecord parsedRecord;
                        try {
                            ByteBuffer byteBufferMapReadOnly9 = sharedMemoryCreateFromParcel9.mapReadOnly();
                            byteBufferMapReadOnly9.getClass();
                            byte[] bArr9 = new byte[byteBufferMapReadOnly9.remaining()];
                            byteBufferMapReadOnly9.get(bArr9);
                            ParsedRecordReader parsedRecordReader2 = ParsedRecordReader.parseFrom(bArr9);
                            String name2 = parsedRecordReader2.getName();
                            name2.getClass();
                            parsedRecord = new ParsedRecord(name2, parsedRecordReader2.getId(), parsedRecordReader2.getTag(), parsedRecordReader2.isFlagged());
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                CloseableUtils.closeSuppressed(sharedMemoryCreateFromParcel9, e);
                            }
                        }
                        CloseableUtils.closeSuppressed(sharedMemoryCreateFromParcel9, null);
                        return parsedRecord;
                    }
                    Logger.error(HashUtil.format("Unknown storage: ", i12));
                    return null;
                // Reached for every typeId outside 0..23, negatives included; it follows the case
                // 1 storage layout and requires the parsed value to be non-null.
                default:
                    parcel.getClass();
                    int i13 = parcel.readInt();
                    if (i13 == 0) {
                        byte[] bArrCreateByteArray10 = parcel.createByteArray();
                        if (bArrCreateByteArray10 != null) {
                            ProtoReaderC protoReaderC = ProtoReaderC.parseFrom(bArrCreateByteArray10);
                            protoReaderC.getClass();
                            ProtoValue value3 = protoReaderC.getValue();
                            return new ProtoValueWrapper(Objects.requireNonNull(value3));
                        }
                        return null;
                    }
                    if (i13 == 1) {
                        SharedMemory sharedMemoryCreateFromParcel10 = SharedMemory.CREATOR.createFromParcel(parcel);
                        ProtoValueWrapper protoValueWrapper;
                        try {
                            ByteBuffer byteBufferMapReadOnly10 = sharedMemoryCreateFromParcel10.mapReadOnly();
                            byteBufferMapReadOnly10.getClass();
                            byte[] bArr10 = new byte[byteBufferMapReadOnly10.remaining()];
                            byteBufferMapReadOnly10.get(bArr10);
                            ProtoReaderC protoReaderC2 = ProtoReaderC.parseFrom(bArr10);
                            protoReaderC2.getClass();
                            ProtoValue value4 = protoReaderC2.getValue();
                            protoValueWrapper = new ProtoValueWrapper(Objects.requireNonNull(value4));
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                CloseableUtils.closeSuppressed(sharedMemoryCreateFromParcel10, e);
                            }
                        }
                        CloseableUtils.closeSuppressed(sharedMemoryCreateFromParcel10, null);
                        return protoValueWrapper;
                    }
                    Logger.error(HashUtil.format("Unknown storage: ", i13));
                    return null;
            }
        } catch (Throwable thrown) {
            // Checked exceptions from mapping shared memory are rethrown undeclared.
            throw sneakyThrow(thrown);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.typeId) {
            case 0:
                return new ActivityResultData[i];
            case 1:
                return new ProtoBackedData[i];
            case 2:
                return new DeleteDataRequest[i];
            case 3:
                return new CheckableSavedState[i];
            case 4:
                return new ParcelableItemA[i];
            case 5:
                return new ParcelableItemB[i];
            case 6:
                return new IntValueHolder[i];
            case 7:
                return new ListPayload[i];
            case 8:
                return new DataRequest[i];
            case 9:
                return new NamedStringItem[i];
            case 10:
                return new CollectionBundle[i];
            case 11:
                return new ParcelableItemC[i];
            case 12:
                return new InsertDataRequest[i];
            case 13:
                return new IntentSenderRequest[i];
            case 14:
                return new ParcelableCounter[i];
            case 15:
                // Kind 15 allocates OpenLinkDevice slots, while its read is delegated to
                // OpenLinkDeviceCreator.
                return new OpenLinkDevice[i];
            case 16:
                return new ParcelImpl[i];
            case 17:
                return new FloatValueHolder[i];
            case 18:
                return new IntValueHolderB[i];
            case 19:
                return new LongValueHolder[i];
            case 20:
                return new Permission[i];
            case 21:
                return new ProtoBackedValue[i];
            case 22:
                return new ReadDataRangeRequest[i];
            case 23:
                return new ParsedRecord[i];
            default:
                return new ProtoValueWrapper[i];
        }
    }

    /**
     * The cast to T is unchecked and erased at run time, so the throw rethrows the original
     * throwable unchanged, checked or not. The method never returns normally; its RuntimeException
     * return type only lets callers write throw sneakyThrow(x) so the branch counts as ending
     * there.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
