/*
 * Plain mutable data holder for one cached entry: an id, an integer type code, a label, a count, a
 * string value and a version. It has getters and setters and performs no checks.
 */
package com.dallavan.jktandroid.data.db.entity;

public class CacheRecord {

    /**
     * The id is a boxed Long, so a record can have no id (null).
     */
    private Long id;
    private int typeCode;
    private String label;
    private int count;
    private String value;
    private int version;

    public CacheRecord(Long id, int typeCode, String label, int count, String value, int version) {
        this.id = id;
        this.typeCode = typeCode;
        this.label = label;
        this.count = count;
        this.value = value;
        this.version = version;
    }

    /**
     * Leaves every field at its Java default: a null id, label and value, and zero for typeCode,
     * count and version.
     */
    public CacheRecord() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(int typeCode) {
        this.typeCode = typeCode;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
