/*
 * Writes a Category, including its list of BaseFile objects and its type strings, into a Parcel
 * and reads it back. One identity map is shared with BaseFile$$Parcelable for the whole parcel, so
 * a BaseFile that appears twice is written once and restored as one object. Field order in write
 * and read must match exactly.
 */
package com.dorlavia.document.manager.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Category$$Parcelable implements Parcelable, ParcelWrapper<Category> {

  private Category category;

  public Category$$Parcelable(Category category) {
    this.category = category;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(category, parcel, flags, new IdentityCollection());
  }

  public static void write(Category category, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(category);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(category));
      // -1 marks a null list so the reader can tell it apart from an empty one, which writes 0.
      if (category.baseFiles == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(category.baseFiles.size());
        for (BaseFile baseFile : category.baseFiles) {
          // Passing the same identityMap lets repeated BaseFile instances collapse to a single id.
          BaseFile$$Parcelable.write(baseFile, parcel, flags, identityMap);
        }
      }
      if (category.types == null) {
        parcel.writeInt(-1);
      } else {
        // Same size-prefix scheme: a two-element array writes 2 followed by the two strings.
        parcel.writeInt(category.types.length);
        for (String type : category.types) {
          parcel.writeString(type);
        }
      }
      parcel.writeInt(category.thumbnail);
      parcel.writeString(category.name);
      parcel.writeInt(category.count);
    }
  }

  @Override
  public Category getParcel() {
    return category;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<Category$$Parcelable> CREATOR = new Creator<Category$$Parcelable>() {

    @Override
    public Category$$Parcelable createFromParcel(Parcel parcel) {
      return new Category$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Category$$Parcelable[] newArray(int size) {
      return new Category$$Parcelable[size];
    }
  };

  public static Category read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Category) identityMap.get(identity);
    }
    // The reservation marks this Category as in progress while its nested BaseFiles are read.
    int reservation = identityMap.reserve();
    Category category = new Category();
    identityMap.put(reservation, category);
    int baseFilesSize = parcel.readInt();
    ArrayList<BaseFile> baseFiles;
    // Any negative size is read as null, mirroring the -1 marker written by write.
    if (baseFilesSize < 0) {
      baseFiles = null;
    } else {
      // The list is presized to the count read from the parcel.
      baseFiles = new ArrayList<BaseFile>(baseFilesSize);
      for (int i = 0; i < baseFilesSize; i++) {
        baseFiles.add(BaseFile$$Parcelable.read(parcel, identityMap));
      }
    }
    category.baseFiles = baseFiles;
    int typesSize = parcel.readInt();
    String[] types;
    if (typesSize < 0) {
      types = null;
    } else {
      types = new String[typesSize];
      for (int i = 0; i < typesSize; i++) {
        types[i] = parcel.readString();
      }
    }
    category.types = types;
    category.thumbnail = parcel.readInt();
    category.name = parcel.readString();
    category.count = parcel.readInt();
    // Registers the finished Category under its parcel id for later references.
    identityMap.put(identity, category);
    return category;
  }
}
