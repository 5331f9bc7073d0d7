/*
 * Holds one media entry for listing and selection and carries it between Android components as a
 * Parcelable. Equality uses only id. writeToParcel and the Parcel constructor must handle fields
 * in the same order, because parcel reads are positional.
 */
package com.telrivo.app.aliyun.media;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public class MediaInfo implements Parcelable {
    public String filePath;
    public String fileUri;
    public String thumbnailPath;
    public String thumbnailUri;
    public String mimeType;
    public String title;
    public long startTime;
    public int duration;
    public int id;
    public long addTime;
    public boolean isSquare;
    public int type;
    /**
     * Row index in the adapter, rewritten by GalleryAdapter.getItem on every fetch.
     */
    public int position;
    /**
     * 1-based order among the current picks; 0 on a new instance.
     */
    public int num;
    public MediaInfo() {
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof MediaInfo) {
            MediaInfo info = (MediaInfo) obj;
            // Two entries with the same id are equal even when their paths or types differ.
            return id == info.id;
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // fileUri and thumbnailUri are not written, so a copy read back from a parcel has them as
        // null.
        dest.writeString(this.filePath);
        dest.writeString(this.thumbnailPath);
        dest.writeString(this.mimeType);
        dest.writeString(this.title);
        dest.writeLong(this.startTime);
        dest.writeInt(this.duration);
        dest.writeInt(this.id);
        dest.writeLong(this.addTime);
        // The boolean travels as one byte: 1 for true, 0 for false.
        dest.writeByte(this.isSquare ? (byte) 1 : (byte) 0);
        dest.writeInt(this.type);
        dest.writeInt(this.position);
        dest.writeInt(this.num);
    }

    /**
     * Reads must mirror writeToParcel exactly; adding a field means adding it at the same spot in
     * both.
     */
    protected MediaInfo(Parcel in) {
        this.filePath = in.readString();
        this.thumbnailPath = in.readString();
        this.mimeType = in.readString();
        this.title = in.readString();
        this.startTime = in.readLong();
        this.duration = in.readInt();
        this.id = in.readInt();
        this.addTime = in.readLong();
        this.isSquare = in.readByte() != 0;
        this.type = in.readInt();
        this.position = in.readInt();
        this.num = in.readInt();
    }

    /**
     * Android uses this to rebuild single instances and arrays from a parcel.
     */
    public static final Creator<MediaInfo> CREATOR = new Creator<MediaInfo>() {
        @Override
        public MediaInfo createFromParcel(Parcel source) {
            return new MediaInfo(source);
        }

        @Override
        public MediaInfo[] newArray(int size) {
            return new MediaInfo[size];
        }
    };

    @Override
    public String toString() {
        // Output of this method appears in the adapter's debug log for each checkbox tap.
        return "MediaInfo{" +
                "filePath='" + filePath + '\'' +
                ", fileUri='" + fileUri + '\'' +
                ", thumbnailPath='" + thumbnailPath + '\'' +
                ", thumbnailUri='" + thumbnailUri + '\'' +
                ", mimeType='" + mimeType + '\'' +
                ", title='" + title + '\'' +
                ", startTime=" + startTime +
                ", duration=" + duration +
                ", id=" + id +
                ", addTime=" + addTime +
                ", isSquare=" + isSquare +
                ", type=" + type +
                ", position=" + position +
                ", num=" + num +
                '}';
    }
}
