/*
 * Supplies the fixed list of tool entries, each with a label and an icon, as a new list on every
 * call.
 */
package com.dorlavia.document.manager.util;

import com.dorlavia.document.manager.R;
import com.dorlavia.document.manager.data.model.Tools;

import java.util.ArrayList;

public final class ToolsUtil {

	private ToolsUtil() {
		// Don't allow others to create an instance
	}

	public static ArrayList<Tools> getTools() {
		ArrayList<Tools> toolsArrayList = new ArrayList<>();
		toolsArrayList.add(new Tools("Search & Download", R.mipmap.ic_doc));
		toolsArrayList.add(new Tools("URL to PDF", R.mipmap.ic_pdf));
		return toolsArrayList;
	}
}
