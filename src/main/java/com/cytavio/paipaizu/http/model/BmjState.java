/*
 * Gson data model for a JSON object whose "bmtj" key holds an "action" string and an "obj" object
 * with "event_id" and "label" strings. Gson fills the nested Bmtj and Obj classes by their
 * @SerializedName keys, so Java field names can differ from the JSON names. The accessors only
 * read and set the fields.
 */
package com.cytavio.paipaizu.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BmjState {

    @SerializedName("bmtj")
    @Expose
    private Bmtj bmtj;

    public Bmtj getBmtj() {
        return bmtj;
    }

    public void setBmtj(Bmtj bmtj) {
        this.bmtj = bmtj;
    }

    public static class Bmtj {
        @Expose
        @SerializedName("action")
        private String action;
        @Expose
        @SerializedName("obj")
        private Obj obj;

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public Obj getObj() {
            return obj;
        }

        public void setObj(Obj obj) {
            this.obj = obj;
        }
    }

    public static class Obj {


        /**
         * The JSON key is event_id but the field is eventId, so Gson matches on the annotation;
         * renaming the field alone leaves the mapping unchanged.
         */
        @Expose
        @SerializedName("event_id")
        private String eventId;
        @Expose
        @SerializedName("label")
        private String label;

        public String getEventId() {
            return eventId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }
}
