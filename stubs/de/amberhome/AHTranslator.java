// Stand-in for the translator add-on (de.amberhome.AHTranslator). A language's file,
// <name>_<language>.lng, holds one "text=translation" a line; a text with no translation, and
// every text of a language with no file, shows as it is.
package de.amberhome;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import anywheresoftware.b4a.objects.streams.File;

public class AHTranslator {
	private final HashMap<String, String> texts = new HashMap<String, String>();

	public void Initialize2(String dir, String name, String language) throws IOException {
		texts.clear();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(File.OpenInput(dir, name + "_" + language + ".lng"), StandardCharsets.UTF_8))) {
			for (String line = in.readLine(); line != null; line = in.readLine()) {
				int split = line.indexOf('=');
				if (split > 0)
					texts.put(line.substring(0, split), line.substring(split + 1));
			}
		} catch (java.io.FileNotFoundException e) {
			// no file for this language: its texts stay as written
		}
	}

	public String GetText(String text) {
		String translation = texts.get(text);
		return translation == null ? text : translation;
	}
}
