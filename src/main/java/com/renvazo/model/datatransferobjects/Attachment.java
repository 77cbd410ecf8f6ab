/*
 * Describes one file attached to a notification through four plain strings: a content source, a
 * URL, inline content and a file name. The class has no logic beyond getters and setters. Choosing
 * between url and content by looking at contentSource is left to whatever code reads an
 * Attachment. Instances reach the rest of the model through RecipientInfo's attachments list.
 */
package com.renvazo.model.datatransferobjects;

import com.renvazo.core.validation.InputModel;

import io.swagger.annotations.ApiModelProperty;

public class Attachment extends InputModel {
    private static final long serialVersionUID = 193136676127118992L;

    @ApiModelProperty(value = "${Attachment.ContentSource.value}", example="url")
    private String contentSource;

    @ApiModelProperty(value = "${Attachment.Url.value}", example="http://example.com/wp-content/uploads/2016/03/Special.jpg")
    private String url;

    @ApiModelProperty(value = "${Attachment.Content.value}", example="iVBORw0KGgoAAAANSUhEUgAAAOEAAADhCAMAAAAJbSJIAAABQVBMVEX///8AMlkAltUAkM0AldQAg70AjckAisYARXEAktAAwAW5A")
    private String content;

    @ApiModelProperty(value = "${Attachment.FileName.value}", example="SpecialOffers.jpg")
    private String fileName;

    public String getContentSource() {
        return contentSource;
    }
    public String getUrl() {
        return url;
    }
    public String getContent() {
        return content;
    }
    public String getFileName() {
        return fileName;
    }
    public void setContentSource(String contentSource) {
        this.contentSource = contentSource;
    }
    public void setUrl(String url) {
        this.url = url;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
