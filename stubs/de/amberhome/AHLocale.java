// Stand-in for the locale add-on (de.amberhome.AHLocale), over java.util.Locale.
package de.amberhome;

import java.util.Locale;

public class AHLocale {
	private Locale locale;

	/** The device's locale. */
	public void Initialize() {
		locale = Locale.getDefault();
	}

	public void Initialize2(String language) {
		locale = new Locale(language);
	}

	public String getLanguage() {
		return locale.getLanguage();
	}

	public String getCountry() {
		return locale.getCountry();
	}
}
