/*
 * Maps each tool model code to the array of tool codes it should advertise. Models marked "no
 * politics" and some others map to a single empty string, which is an array of length 1, not an
 * empty array. Lookup is by exact, case-sensitive code, and the public setters change a constant
 * for every user in the process.
 */
package com.dranolix.mobile.hub.advertising;

public enum ToolAdvertisingEnum {

	GYMKANA_994("994_gymkana", new String[] { "mavik", "stak", "884_mini", "camillo_bianchi_reader" }),
	DEZMO("dezmo", new String[] { "" }),
	NINJA("ninja", new String[] { "" }),
	LASER_994("994_laser", new String[] { "mavik", "stak", "884_mini", "camillo_bianchi_reader" }),
	NINJA_LASER("ninja_laser", new String[] { "mavik", "stak", "884_mini", "camillo_bianchi_reader" }),
	NINJA_TOTAL("ninja_total", new String[] { "mavik", "stak", "884_mini", "camillo_bianchi_reader" }),
	VERSA("versa", new String[] { "mavik", "stak", "884_mini", "camillo_bianchi_reader" }),
	NINJA_VORTEX("ninja_vortex", new String[] { "mavik", "stak", "884_mini", "camillo_bianchi_reader" }),
	SIGMA_PRO("sigma_pro", new String[] { "" }),

	MAVIK("mavik", new String[] { "stak", "884_mini", "camillo_bianchi_reader", "994_gymkana" }),
	STAK("stak", new String[] { "mavik", "884_mini", "camillo_bianchi_reader", "994_gymkana" }),
	MINI_884("884_mini", new String[] { "mavik", "stak", "camillo_bianchi_reader", "994_gymkana" }),
	ULTEGRA_884("884_ultegra", new String[] { "mavik", "stak", "884_mini" }),
	/**
	 * This entry's list includes its own code alongside "994_gymkana".
	 */
	CAMILLO_BIANCHI_READER("camillo_bianchi_reader",
			new String[] { "994_gymkana", "camillo_bianchi_reader" }),
	T_REX_PLUS("t-rex_plus", new String[] { "mavik", "stak" }),

	// Toolmodel no politics
	CARAT("carat", new String[] { "" }),
	EASY("easy", new String[] { "" }),
	NINJA_DARK("ninja_dark", new String[] { "" }),
	PUNTO("punto", new String[] { "" }),
	T_REX("t-rex", new String[] { "" }),
	T_REX_ADVANCE("t-rex_advance", new String[] { "" }),
	TOOL_201("201", new String[] { "" }),
	TOOL_202("202", new String[] { "" }),
	TOOL_203("203", new String[] { "" }),
	TOOL_204("204", new String[] { "" }),
	TOOL_206("206", new String[] { "" }),
	ARCADIA("arcadia", new String[] { "" }),
	FALCON("falcon", new String[] { "" });

	private String stringCode;
	private String[] toolModelList;

	private ToolAdvertisingEnum(String code, String[] arr){
		this.stringCode = code;
		this.toolModelList = arr;
	}

	/**
	 * Scans values() linearly; an unknown or null code returns null, and a match returns the
	 * stored array itself, so changes to it alter the constant.
	 */
	public static String[] getToolModelList(String toolMod) {

		for (ToolAdvertisingEnum tf : ToolAdvertisingEnum.values()) {
			if (tf.getStringCode().equals(toolMod)) {
				return tf.getToolModelList();
			}
		}
		return null;
	}

	public String getStringCode() {
		return stringCode;
	}

	public String[] getToolModelList() {
		return toolModelList;
	}

	/**
	 * Reassigns the code on the shared constant, which changes later results of getToolModelList.
	 */
	public void setStringCode(String stringCode) {
		this.stringCode = stringCode;
	}

	public void setToolModelList(String[] toolModelList) {
		this.toolModelList = toolModelList;
	}

}
