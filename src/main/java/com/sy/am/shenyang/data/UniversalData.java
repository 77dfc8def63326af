/*
 * LitePal model that stores each private String field as a column of one table, with
 * LitePalSupport giving instances their save, update and delete calls. The getters and setters
 * read and write the fields with no checks, so any column may be null. Four fields carry
 * @Column(index = true), which asks LitePal for a database index to speed queries that filter or
 * sort on them.
 */
package com.sy.am.shenyang.data;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class UniversalData extends LitePalSupport {

    //标题
    private String title1;

    private String data1;

    private String data1Sorting;

    //采集的Title
    @Column(index = true)
    private String collectionTitle2;

    //采集的data
    private String collectionData1;

    //作文的标题
    @Column(index = true)
    private String title2;

    /**
     * Stored as text rather than a boolean, so any marker that callers write here is compared as a
     * string, and an unset row reads back as null.
     */
    private String isArticlesRead;

    /**
     * The index is not unique, so several rows may share the same head, theme, title2 or
     * collectionTitle2 value.
     */
    @Column(index = true)
    private String head;

    @Column(index = true)
    private String theme;

    private String headings;

    public String getCollectionData1() {
        return collectionData1;
    }

    public void setCollectionData1(String collectionData1) {
        this.collectionData1 = collectionData1;
    }

    public String getCollectionTitle2() {
        return collectionTitle2;
    }

    public void setCollectionTitle2(String collectionTitle2) {
        this.collectionTitle2 = collectionTitle2;
    }

    public String getData1Sorting() {
        return data1Sorting;
    }

    public void setData1Sorting(String data1Sorting) {
        this.data1Sorting = data1Sorting;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getHeadings() {
        return headings;
    }

    public void setHeadings(String headings) {
        this.headings = headings;
    }

    public String getIsArticlesRead() {
        return isArticlesRead;
    }

    public void setIsArticlesRead(String isArticlesRead) {
        this.isArticlesRead = isArticlesRead;
    }

    public String getTitle1() {
        return title1;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public String getData1() {
        return data1;
    }

    public void setData1(String data1) {
        this.data1 = data1;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }
}
