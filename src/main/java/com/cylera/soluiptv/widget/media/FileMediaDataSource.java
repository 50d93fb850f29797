/*
 * Serves random-access reads of a local file to the ijk player through IMediaDataSource, keeping
 * one read-only RandomAccessFile open whose length is captured at construction.
 */
package com.cylera.soluiptv.widget.media;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

public class FileMediaDataSource implements IMediaDataSource {
	private RandomAccessFile file;
	private long size;

	public FileMediaDataSource(File file) throws IOException {
		this.file = new RandomAccessFile(file, "r");
		this.size = this.file.length();
	}

	@Override
	public void close() throws IOException {
		// After close, getSize reports 0.
		size = 0;
		file.close();
		file = null;
	}

	@Override
	public long getSize() throws IOException {
		return size;
	}

	@Override
	public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
		// Seeks only when the file pointer differs, so back-to-back sequential reads skip the
		// seek.
		if (file.getFilePointer() != position)
			file.seek(position);
		if (size == 0)
			return 0;
		// Reads into buffer from offset. Returns -1 at end of file, like RandomAccessFile.
		return file.read(buffer, offset, size);
	}
}
