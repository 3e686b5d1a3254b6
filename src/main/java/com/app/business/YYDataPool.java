package com.app.business;

import android.content.Context;

import com.app.model.IdNamePair;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The profile dictionaries (jobs, heights, incomes, interests, characters), read from
 * datapool.json beside this class.
 */
public class YYDataPool {

	private static YYDataPool instance;

	private ArrayList<IdNamePair> work;
	private ArrayList<IdNamePair> height;
	private ArrayList<IdNamePair> shouru;
	private ArrayList<IdNamePair> interset;
	private ArrayList<IdNamePair> character;

	/**
	 * Synchronized, so the file is parsed once even when two threads ask first. JSON keys fill the
	 * fields by name; a missing key leaves its list null.
	 */
	public static synchronized YYDataPool getInstance(Context context) {
		if (instance == null) {
			// The resource name is relative to this class's package, so the file must lie in
			// com/app/business.
			instance = new Gson().fromJson(new InputStreamReader(
					YYDataPool.class.getResourceAsStream("datapool.json"), StandardCharsets.UTF_8), YYDataPool.class);
		}
		return instance;
	}

	public ArrayList<IdNamePair> getWork() {
		return work;
	}

	public ArrayList<IdNamePair> getHeight() {
		return height;
	}

	public ArrayList<IdNamePair> getShouru() {
		return shouru;
	}

	public ArrayList<IdNamePair> getInterset() {
		return interset;
	}

	public ArrayList<IdNamePair> getCharacter() {
		return character;
	}

	/**
	 * The height in cm that a height id stands for, or 0 for an unknown id.
	 */
	public int convertId2Height(String id) {
		for (IdNamePair pair : height) {
			if (pair.getId().equals(id)) {
				// Only the digits are kept: a name "170cm" gives 170. A name with no digits makes
				// parseInt throw.
				return Integer.parseInt(pair.getName().replaceAll("\\D", ""));
			}
		}
		return 0;
	}

	/**
	 * The names of the given ids in the list, in the list's order.
	 */
	public List<String> getKvsNames(List<IdNamePair> list, List<Integer> ids) {
		List<String> names = new ArrayList<String>();
		if (list != null && ids != null) {
			for (IdNamePair pair : list) {
				// Ids must be numeric strings, or Integer.valueOf throws. The result follows the
				// list's order, and a duplicate in ids adds no second name.
				if (ids.contains(Integer.valueOf(pair.getId()))) {
					names.add(pair.getName());
				}
			}
		}
		return names;
	}
}
