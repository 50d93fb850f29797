/*
 * Checks that FileMediaDataSource.readAt copies bytes from a file position into a buffer at an
 * offset.
 */
package com.cylera.soluiptv.widget.media;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileMediaDataSourceTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void readAtFillsTheBufferFromOffset() throws Exception {
		byte[] data = new byte[100];
		for (int i = 0; i < data.length; i++)
			data[i] = (byte) i;
		File file = tmp.newFile();
		Files.write(file.toPath(), data);

		FileMediaDataSource source = new FileMediaDataSource(file);
		byte[] buffer = new byte[20];
		// readAt(50, buffer, 10, 5) returns 5 and fills buffer[10] to buffer[14] with file bytes
		// 50 to 54, each byte holding its own index; the slots before and after stay 0.
		assertEquals(5, source.readAt(50, buffer, 10, 5));
		assertEquals(0, buffer[0]);
		assertEquals(50, buffer[10]);
		assertEquals(54, buffer[14]);
		assertEquals(0, buffer[15]);
		source.close();
	}
}
