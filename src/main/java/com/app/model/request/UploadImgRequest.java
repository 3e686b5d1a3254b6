/*
 * Carries a picture upload. send reads the stream as the raw request body, while the type and file
 * name travel in the query string, not in the body.
 */
package com.app.model.request;

import java.io.InputStream;

/**
 * A picture to upload: type 1 the head, 2 the album.
 */
public class UploadImgRequest {

	private int type;
	private InputStream stream;
	private String fileName;

	public UploadImgRequest(int type, InputStream stream, String fileName) {
		this.type = type;
		this.stream = stream;
		this.fileName = fileName;
	}

	public int getType() {
		return type;
	}

	public InputStream getStream() {
		return stream;
	}

	public String getFileName() {
		return fileName;
	}
}
