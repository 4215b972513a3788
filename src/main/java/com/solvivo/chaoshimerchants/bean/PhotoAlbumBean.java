/*
 * Holds a list of album pictures, each a PhotoAlbumDetail with type name, note, id and URL. The
 * outer bean only wraps the list, while each detail can be passed between Android components as a
 * Parcel: writeToParcel writes the four strings in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.solvivo.chaoshimerchants.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PhotoAlbumBean {

    /**
     * Exposed as "dataList" by the accessors below. The setter stores the caller's list reference,
     * so later changes to that list show through getDataList.
     */
    private ArrayList<PhotoAlbumDetail> pictureList;

    public ArrayList<PhotoAlbumDetail> getDataList() {
        return pictureList;
    }

    public void setDataList(ArrayList<PhotoAlbumDetail> dataList) {
        this.pictureList = dataList;
    }

    public static class PhotoAlbumDetail implements Parcelable {

        private String pictureTypeName;
        private String pictureNote;
        private String pictureId;
        private String pictureUrl;

        /**
         * Builds a detail locally from just a URL and type name; pictureNote and pictureId stay
         * null until set.
         */
        public PhotoAlbumDetail(String pictureUrl, String pictureTypeName) {
            this.pictureUrl = pictureUrl;
            this.pictureTypeName = pictureTypeName;
        }

        /**
         * The read order must match writeToParcel exactly. All four values are strings, so
         * swapping two reads raises no error but puts, say, the note into the id field.
         */
        protected PhotoAlbumDetail(Parcel in) {
            pictureTypeName = in.readString();
            pictureNote = in.readString();
            pictureId = in.readString();
            pictureUrl = in.readString();
        }

        /**
         * Android looks up this static field by name to rebuild PhotoAlbumDetail objects and
         * arrays from a Parcel.
         */
        public static final Creator<PhotoAlbumDetail> CREATOR = new Creator<PhotoAlbumDetail>() {
            @Override
            public PhotoAlbumDetail createFromParcel(Parcel in) {
                return new PhotoAlbumDetail(in);
            }

            @Override
            public PhotoAlbumDetail[] newArray(int size) {
                return new PhotoAlbumDetail[size];
            }
        };

        public String getPictureTypeName() {
            return pictureTypeName;
        }

        public void setPictureTypeName(String pictureTypeName) {
            this.pictureTypeName = pictureTypeName;
        }

        public String getPictureNote() {
            return pictureNote;
        }

        public void setPictureNote(String pictureNote) {
            this.pictureNote = pictureNote;
        }

        public String getPictureId() {
            return pictureId;
        }

        public void setPictureId(String pictureId) {
            this.pictureId = pictureId;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        @Override
        public int describeContents() {
            // Zero means no file descriptors are written into the parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(pictureTypeName);
            parcel.writeString(pictureNote);
            parcel.writeString(pictureId);
            parcel.writeString(pictureUrl);
        }
    }
}
