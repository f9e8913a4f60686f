/*
 * Writes a BaseFile into an Android Parcel and reads it back. It tracks identity, so an instance
 * met twice in one parcel is written once and restored later as the same object. write and read
 * must keep exactly the same field order, because the parcel holds values without names.
 */
package com.dorlavia.document.manager.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BaseFile$$Parcelable implements Parcelable, ParcelWrapper<BaseFile> {

  private BaseFile baseFile;

  public BaseFile$$Parcelable(BaseFile baseFile) {
    this.baseFile = baseFile;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(baseFile, parcel, flags, new IdentityCollection());
  }

  public static void write(BaseFile baseFile, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey gives -1 for an object not yet written. Otherwise only its id goes out, and the
    // reader resolves that id from its map.
    int identity = identityMap.getKey(baseFile);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put assigns a new id to this object, and the id is written before the fields so that read
      // can register it.
      parcel.writeInt(identityMap.put(baseFile));
      parcel.writeString(baseFile.path);
      parcel.writeString(baseFile.parent);
      parcel.writeInt(baseFile.thumbnail);
      parcel.writeInt(baseFile.isFolder ? 1 : 0);
      // The File goes through Java serialization, unlike the other fields.
      parcel.writeSerializable(baseFile.file);
      parcel.writeLong(baseFile.timeFavorite);
      parcel.writeString(baseFile.childCount);
      parcel.writeString(baseFile.category);
      parcel.writeLong(baseFile.timeOpen);
      parcel.writeLong(baseFile.timeModified);
      parcel.writeInt(baseFile.isFavorite ? 1 : 0);
    }
  }

  @Override
  public BaseFile getParcel() {
    return baseFile;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<BaseFile$$Parcelable> CREATOR = new Creator<BaseFile$$Parcelable>() {

    @Override
    public BaseFile$$Parcelable createFromParcel(Parcel parcel) {
      return new BaseFile$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public BaseFile$$Parcelable[] newArray(int size) {
      return new BaseFile$$Parcelable[size];
    }
  };

  public static BaseFile read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // An id already in the map was either fully read, so the same object is returned, or is still
    // being read, which means a reference cycle.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (BaseFile) identityMap.get(identity);
    }
    // Reserving a slot first marks this id as in progress while its fields are read.
    int reservation = identityMap.reserve();
    BaseFile baseFile = new BaseFile();
    identityMap.put(reservation, baseFile);
    baseFile.path = parcel.readString();
    baseFile.parent = parcel.readString();
    baseFile.thumbnail = parcel.readInt();
    baseFile.isFolder = parcel.readInt() == 1;
    baseFile.file = (File) parcel.readSerializable();
    baseFile.timeFavorite = parcel.readLong();
    baseFile.childCount = parcel.readString();
    baseFile.category = parcel.readString();
    baseFile.timeOpen = parcel.readLong();
    baseFile.timeModified = parcel.readLong();
    baseFile.isFavorite = parcel.readInt() == 1;
    // Stores the finished object under the id from the parcel, so later references to it reuse
    // this instance.
    identityMap.put(identity, baseFile);
    return baseFile;
  }
}
