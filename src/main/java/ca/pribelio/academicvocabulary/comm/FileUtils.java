/*
 * File helpers for checking that a path exists, copying a file into app-private storage under its
 * base name, and reading a whole file into a String, either from a path or from private storage.
 */
package ca.pribelio.academicvocabulary.comm;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.http.util.EncodingUtils;

public class FileUtils {
	private Context context;

	public FileUtils(Context context) {
		this.context = context;
	}

	public static boolean fileExists(String path) {
		File file = new File(path);
		return file.exists();
	}

	/**
	 * Copies into app-private storage under the source's base name, so "/sdcard/list.txt" is
	 * stored as "list". Returns false and copies nothing when the source does not exist or has no
	 * extension.
	 */
	public static boolean copyToInternalStorage(String fromPath, Context context) throws IOException {
		boolean result = false;
		String toFilename = getFileNameWithoutExtension(fromPath);

		if (fileExists(fromPath) && toFilename != null) {
			File inputFile = new File(fromPath);
			FileInputStream in = new FileInputStream(inputFile);
			FileOutputStream out = context.openFileOutput(toFilename,Context.MODE_PRIVATE);
			byte[] buffer = new byte[1444];
			int read = 0;
			int total = 0;
			// Both streams are closed even if a read or write throws; the IOException then reaches
			// the caller and result is never returned as true.
			try {
				while ((read = in.read(buffer)) != -1) {
					total += read;
					// Writes the running byte total to standard output after each chunk.
					System.out.println(total);
					out.write(buffer, 0, read);
				}
			} finally {
				// 请记得关闭输入/出流
				in.close();
				out.close();
			}
			result = true;
		}

		return result;
	}

	public static String getFileNameWithoutExtension(String path) {
		// Takes the text between the last '/' and the last '.', so "/sdcard/a.b/list.txt" gives
		// "list". It returns null when either character is missing, as with a bare "list.txt".
		int startPos = path.lastIndexOf("/");
		int endPos = path.lastIndexOf(".");

		String filename = null;

		if (startPos != -1 && endPos != -1) {
			filename = path.substring(startPos + 1, endPos);
		}
		return filename;
	}
	
	/**
	 * Reads the file in 1024-byte chunks into memory, then decodes all of it at once with the
	 * platform default charset.
	 */
	public String readFile(String path) throws IOException {
        FileInputStream in = new FileInputStream(path);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int read = 0;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        in.close();
        byte[] content = out.toByteArray();
        return new String(content);
    }
	
	/**
	 * Sizes the buffer from available() and reads once, decoding as UTF-8. On any exception the
	 * stack trace is printed and the method still returns, giving "" unless decoding had already
	 * finished.
	 */
	public String readInternalFile(String fileName, Context context) {  
        String res = "";  
        try {  
            FileInputStream in = context.openFileInput(fileName);  
            int length = in.available();  
            byte[] buffer = new byte[length];  
            in.read(buffer);  
            res = EncodingUtils.getString(buffer, "UTF-8");  
            in.close();  
        } catch (Exception e) {  
            e.printStackTrace();  
        }  
        return res;  
    }  
}
