/*
 * Keeps key comparative data in two private SharedPreferences files, with values encrypted through
 * SecureStoreData. One file holds the detail list of each bought comparative under its code; the
 * other holds each bookmarked detail under a ProfileCode_ManufacturerName_ArticleCode key. The
 * presence of a code marks a comparative as bought, and the presence of a composed key marks a
 * detail as bookmarked. Bookmarks are also held in a list that stays null until first needed; add
 * and remove change it, then saveBookmarks rewrites the whole file and loadBookmarks rebuilds the
 * list. Subclasses must supply getComparativeDetails and getComparatives.
 */
package com.dranolix.mobile.hub.service.key.comparative.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparative;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeDetail;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeDetailFilter;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeFilter;
import com.dranolix.mobile.common.connector.kct.key.comparative.KeyComparativeParser;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.exception.SecureStoreDataException;
import com.dranolix.mobile.hub.service.ServiceBase;
import com.dranolix.mobile.hub.service.key.comparative.KeyComparativeService;
import com.dranolix.mobile.hub.util.SecureStoreData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class KeyComparativeBaseService extends ServiceBase implements KeyComparativeService
{
    private static final String TAG = "KeyComparativeService";
    /**
     * Names of the two preference files; deleteSavedData also uses them as file-name prefixes.
     */
    private static final String KEY_COMPARATIVE = "key_comparative";
    private static final String KEY_COMPARATIVE_BOOKMARK = "key_comparative_bookmark";

    /**
     * Public and not final, so it can be replaced after construction. Both detail loading paths
     * run parsed details through its key comparative context.
     */
    public KctConnector kctConnector;
    /**
     * Null means not yet loaded from the bookmark file. getBookmarks, addBookmark and addBookmarks
     * load it on demand, while removeBookmark, removeBookmarks and existBookmark use it as it is.
     */
    private List<KeyComparativeDetail> keyComparativeDetailsBookmark;

    public KeyComparativeBaseService( Context context, KctConnector kctConnector, boolean isDebugMode )
    {
        super( context, isDebugMode );
        this.kctConnector = kctConnector;
    }

    public KeyComparativeBaseService(MainContext mainContext, KctConnector kctConnector, boolean isDebugMode )
    {
        super( mainContext, isDebugMode );
        this.kctConnector = kctConnector;
    }

    @Override
    public String getTAG()
    {
        return TAG;
    }

    @Override
    public void invalidateCache() {
        // Clearing before dropping the reference also empties any list a caller got from
        // getBookmarks, since that is this same object. The next access reloads from the file.
        if (this.keyComparativeDetailsBookmark != null) {
            this.keyComparativeDetailsBookmark.clear();
        }
        this.keyComparativeDetailsBookmark = null;
    }

    /**
     * Only encodingLevel 1 decrypts; any other level returns data unchanged, and null input
     * returns null whatever the level.
     */
    public String decodeData(String data, int encodingLevel) throws SecureStoreDataException {
        String decodedData=data;
        if (data==null) {
            return null;
        }
        if (encodingLevel == 1) {
            SecureStoreData ssd = new SecureStoreData(mainContext);
            decodedData = ssd.decryptData(data);
        }
        return decodedData;
    }

    /**
     * Mirror of decodeData: level 1 encrypts with a new SecureStoreData, and any other level
     * leaves data as is.
     */
    public String encodeData(String data, int encodingLevel) throws SecureStoreDataException {
        String encodedData=data;
        if (data==null) {
            return null;
        }
        if (encodingLevel == 1) {
            SecureStoreData ssd = new SecureStoreData(mainContext);
            encodedData = ssd.encryptData(data);
        }
        return encodedData;
    }

    /**
     * The filter must not be null. Returns null when the filter has no code, the code is not
     * stored or decryption fails. Otherwise the stored array is parsed, passed through the context
     * update and flagged from the bookmark file.
     */
    public List<KeyComparativeDetail> loadKeyComparativeDetails(KeyComparativeDetailFilter filter)
    {
        logDebug(getTAG(), "Load KeyComparativeDetails...");

        SharedPreferences sharedPreferences =
                mainContext.getContext().getSharedPreferences(KEY_COMPARATIVE, Context.MODE_PRIVATE);
        if (filter.getCode() != null && sharedPreferences.contains(filter.getCode()))
        {
            String json = sharedPreferences.getString(filter.getCode(), null);

            if (json != null)
            {
                try {
                    String jsonDecoded = decodeData(json, 1);
                    List<KeyComparativeDetail> comparativeDetailList = getComparativeDetailsFromJson(jsonDecoded);
                    // Bookmark flags are read from the committed bookmark file, not the in-memory
                    // list, so unsaved in-memory changes are not reflected.
                    return updateBookmarked(comparativeDetailList);
                } catch (SecureStoreDataException e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }

        return null;
    }

    /**
     * Every stored code is reported as a bought comparative carrying only its code. With a filter
     * code, only codes that start with it, ignoring case, are kept: filter ab keeps a stored ABC1
     * but not XAB.
     */
    public List<KeyComparative> loadKeyComparatives(KeyComparativeFilter filter)
    {
        logDebug(getTAG(), "Load KeyComparatives only bought...");
        List<KeyComparative> keyComparativeList = new ArrayList<>();
        SharedPreferences sharedPreferences =
                mainContext.getContext().getSharedPreferences(KEY_COMPARATIVE, Context.MODE_PRIVATE);
        Map<String, ?> storedKeyComparative = sharedPreferences.getAll();
        for (Map.Entry<String, ?> keyComparativeEntry : storedKeyComparative.entrySet())
        {
            String code =  keyComparativeEntry.getKey();
            KeyComparative keyComparative = null;
            if (filter.hasCode()) {
                logDebug(getTAG(), "Load KeyComparatives only bought and chack code...");
                if (code.toLowerCase().startsWith(filter.getCode().toLowerCase())) {
                    keyComparative = new KeyComparative(null, -1, code);
                }
            }
            else {
                keyComparative = new KeyComparative(null, -1, code);
            }
            if (keyComparative != null) {
                keyComparative.setBought(true);
                keyComparativeList.add(keyComparative);
            }
        }
        return keyComparativeList;
    }

    /**
     * Returns null for a null or empty list. Details without JSON, and JSON that does not parse as
     * an object, are skipped, so a non-empty list whose items all lack JSON yields an empty array
     * string rather than null.
     */
    public String getKeyComparativeJSONArray(List<KeyComparativeDetail> keyComparativeDetailList)
    {
        if (keyComparativeDetailList == null || keyComparativeDetailList.size() == 0) {
            return null;
        }
        JSONArray jsonArray = new JSONArray();
        for (KeyComparativeDetail keyComparativeDetail : keyComparativeDetailList)
        {
            if (keyComparativeDetail.getJson() != null) {
                try {
                    jsonArray.put(new JSONObject(keyComparativeDetail.getJson()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return jsonArray.toString();
    }

    /**
     * Writes the list under code, replacing any earlier entry, and returns the commit result. When
     * the list is null or empty nothing is committed, so the staged remove is dropped, the old
     * entry stays and false is returned. A failed encryption also returns false without
     * committing.
     */
    public boolean saveKeyComparativeDatils(String code, List<KeyComparativeDetail> keyComparativeDetailList)
    {
        logDebug(getTAG(), "Save KeyComparativeDetails...");
        SharedPreferences sharedPreferences =
                mainContext.getContext().getSharedPreferences(KEY_COMPARATIVE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (sharedPreferences.contains(code))
        {
            editor.remove(code);
        }
        String json = getKeyComparativeJSONArray(keyComparativeDetailList);
        if (json != null) {
            try {
                editor.putString(code, encodeData(json, 1));
                return editor.commit();
            } catch (SecureStoreDataException e) {
                e.printStackTrace();
                return false;
            }

        }
        return false;
    }
    /**
     * A comparative is treated as bought exactly when its code is a key in the comparative file; a
     * null item or code counts as not bought.
     */
    private boolean existKeyComparative(KeyComparative keyComparative)
    {
        if (keyComparative == null || keyComparative.getCode() == null)
        {
            return false;
        }
        SharedPreferences sharedPreferences =
                mainContext.getContext().getSharedPreferences(KEY_COMPARATIVE, Context.MODE_PRIVATE);
        return sharedPreferences.contains(keyComparative.getCode());
    }

    private List<KeyComparativeDetail> getComparativeDetailsFromJson(String jsonComparatives)
    {
        List<KeyComparativeDetail> keyComparativeDetails =
                KeyComparativeParser.getComparativeDetails(jsonComparatives, null);
        return kctConnector.getKeyComparativeContext().update(keyComparativeDetails);
    }

    /**
     * Sets each item's bought flag in place from the comparative file and returns the same list;
     * the list must not be null.
     */
    public List<KeyComparative> updateKeyComparatives(List<KeyComparative> keyComparatives)
    {
        for (KeyComparative keyComparative : keyComparatives)
        {
            keyComparative.setBought(existKeyComparative(keyComparative));
        }
        return keyComparatives;
    }

    /**
     * Sets each item's bookmark flag in place from the bookmark file and returns the same list;
     * the list must not be null.
     */
    public List<KeyComparativeDetail> updateBookmarked(List<KeyComparativeDetail> keyComparatives)
    {
        for (KeyComparativeDetail keyComparative : keyComparatives)
        {
            keyComparative.setBookmark(isBookmarked(keyComparative));
        }
        return keyComparatives;
    }

    private boolean isBookmarked(KeyComparativeDetail keyComparative)
    {
        SharedPreferences sharedPreferences =
                mainContext.getContext().getSharedPreferences(KEY_COMPARATIVE_BOOKMARK, Context.MODE_PRIVATE);
        String composedCode = getComposedCodeBookmark(keyComparative);
        return sharedPreferences.contains(composedCode);
    }

    private String getComposedCodeBookmark(KeyComparativeDetail keyComparative)
    {
        // String concatenation turns a null part into the text null. For example, profile P1,
        // manufacturer M and article A7 give P1_M_A7. Two details with the same three parts share
        // one key, so saving keeps only the later one.
        return keyComparative.getProfileCode()
                + "_"
                + keyComparative.getManufacturerName()
                + "_"
                + keyComparative.getArticleCode();
    }

    private void loadBookmarks()
    {
        logDebug(getTAG(), "Load KeyComparativeDetails Bookmark...");
        SharedPreferences sharedPreferences =
                mainContext.getContext().getSharedPreferences(KEY_COMPARATIVE_BOOKMARK, Context.MODE_PRIVATE);
        Map<String, ?> storedKeyComparativeBookmarks = sharedPreferences.getAll();
        // A fresh list replaces the old one, so references handed out earlier keep their old
        // contents.
        keyComparativeDetailsBookmark = new ArrayList<>();
        for (Map.Entry<String, ?> keyComparativeBookmarkEntry : storedKeyComparativeBookmarks.entrySet())
        {
            // Every value in the bookmark file is expected to be a string; an entry that fails to
            // decrypt is printed and left out of the list.
            String json = (String) keyComparativeBookmarkEntry.getValue();
            try {
                String jsonDecrypted = decodeData(json, 1);
                KeyComparativeDetail keyComparativeDetail = KeyComparativeParser.getComparativeDetail(jsonDecrypted, null);
                keyComparativeDetail.setBookmark(true);
                keyComparativeDetailsBookmark.add(keyComparativeDetail);
            } catch (SecureStoreDataException e) {
                e.printStackTrace();
            }
        }
        kctConnector.getKeyComparativeContext().update(keyComparativeDetailsBookmark);
    }

    private boolean saveBookmarks()
    {
        logDebug(getTAG(), "Save KeyComparativeDetails Bookmark...");
        SharedPreferences sharedPreferences =
                mainContext.getContext().getSharedPreferences(KEY_COMPARATIVE_BOOKMARK, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The file is always cleared and, if the list has items, rewritten in full, so it ends up
        // matching the list. An item whose encryption fails is left out of the file.
        if (keyComparativeDetailsBookmark != null && keyComparativeDetailsBookmark.size() > 0)
        {
            // SharedPreferences applies clear before the puts of the same commit, whatever their
            // order in the code.
            editor.clear();
            for (KeyComparativeDetail keyComparativeDetail : keyComparativeDetailsBookmark)
            {
                // Key: ProfileCode_ManufacturerName_ArticleCode
                String composedCode = getComposedCodeBookmark(keyComparativeDetail);
                try {
                    editor.putString(composedCode, encodeData(keyComparativeDetail.getJson(), 1));
                } catch (SecureStoreDataException e) {
                    e.printStackTrace();
                }
            }
        }
        else
        {
            editor.clear();
        }
        return editor.commit();
    }

    /**
     * A null item returns true with no change. The list is loaded if needed, and an item equal to
     * one already held is not added again. With loadAndSave the file is rewritten, the list is
     * reloaded and the commit result is returned; without it only the in-memory list changes and
     * true is returned.
     */
    public boolean addBookmark(KeyComparativeDetail keyComparativeDetail, boolean loadAndSave)
    {
        if (keyComparativeDetail == null)
        {
            return true;
        }
        if (keyComparativeDetailsBookmark == null)
        {
            loadBookmarks();
        }
        if (!existBookmark(keyComparativeDetail))
        {
            keyComparativeDetailsBookmark.add(keyComparativeDetail);
            if (loadAndSave){
                boolean result = saveBookmarks();
                loadBookmarks();
                return result;
            }
        }
        return true;
    }

    /**
     * Removes only the first equal item. If the list is null (not loaded) or empty, nothing is
     * removed and true is returned; true is also returned when no item matched.
     */
    public boolean removeBookmark(KeyComparativeDetail keyComparativeDetail, boolean loadAndSave)
    {
        if (keyComparativeDetailsBookmark != null && keyComparativeDetailsBookmark.size()>0)
        {
            boolean removed = false;
            for (int i=0; i<keyComparativeDetailsBookmark.size(); i++) {
                KeyComparativeDetail keyComparativeDetailFromBookmarks = keyComparativeDetailsBookmark.get(i);
                if (keyComparativeDetailFromBookmarks.equals(keyComparativeDetail)) {
                    keyComparativeDetailsBookmark.remove(i);
                    removed = true;
                    break;
                }
            }

            if (removed) {
                if (loadAndSave) {
                    boolean result = saveBookmarks();
                    loadBookmarks();
                    return result;
                }
            }
        }
        return true;
    }

    /**
     * Compares with equals against the in-memory list, which must already be loaded; a null list
     * makes the loop throw NullPointerException.
     */
    public boolean existBookmark(KeyComparativeDetail keyComparativeDetail)
    {
        for (KeyComparativeDetail keyComparativeDetailBookmark : keyComparativeDetailsBookmark)
        {
            if (keyComparativeDetailBookmark.equals(keyComparativeDetail))
            {
                return true;
            }
        }
        return false;
    }

    public boolean addBookmark(KeyComparativeDetail keyComparativeDetail)
    {
        logDebug(getTAG(), "addBookmark");
        // Saves and reloads at once, so each single add costs one file rewrite.
        return addBookmark(keyComparativeDetail, true);
    }

    public boolean removeBookmark(KeyComparativeDetail keyComparativeDetail)
    {
        logDebug(getTAG(), "removeBookmark");
        return removeBookmark(keyComparativeDetail, true);
    }

    /**
     * Saves once after the batch, and only if the list grew. The in-memory list is loaded first
     * when it is null, because its size is read before any add.
     */
    public boolean addBookmarks(List<KeyComparativeDetail> keyComparativeDetailList)
    {
        logDebug(getTAG(), "addBookmarks");
        if (keyComparativeDetailList == null || keyComparativeDetailList.size() == 0) {
            return true;
        }
        if (keyComparativeDetailsBookmark == null) {
            loadBookmarks();
        }
        // Example: with 3 bookmarks held, a batch of two where one is already present leaves 4,
        // and 3 < 4 triggers one save. A batch of only duplicates leaves 3 and saves nothing.
        int s = keyComparativeDetailsBookmark.size();
        for (KeyComparativeDetail kcd : keyComparativeDetailList) {
            addBookmark(kcd, false);
        }
        if (s < keyComparativeDetailsBookmark.size()) {
            boolean result = saveBookmarks();
            loadBookmarks();
            return result;
        }
        return true;
    }

    public boolean removeBookmarks(List<KeyComparativeDetail> keyComparativeDetailList)
    {
        logDebug(getTAG(), "removeBookmarks");
        // Unlike addBookmarks, this does not load a null list, so before the first load it removes
        // nothing and returns true.
        if (keyComparativeDetailList == null || keyComparativeDetailList.size() == 0 || keyComparativeDetailsBookmark == null || keyComparativeDetailsBookmark.size() == 0) {
            return true;
        }
        int s = keyComparativeDetailsBookmark.size();
        for (KeyComparativeDetail kcd : keyComparativeDetailList) {
            removeBookmark(kcd, false);
        }
        // Example: with 5 held, a batch naming two held items and one absent leaves 3, so one save
        // follows. If none matched, the size stays 5 and nothing is written.
        if (s > keyComparativeDetailsBookmark.size()) {
            boolean result = saveBookmarks();
            loadBookmarks();
            return result;
        }
        return true;
    }

    @Override
    public boolean removeAllBookmarks()
    {
        logDebug(getTAG(), "removeAllBookmarks");
        if (this.keyComparativeDetailsBookmark != null) {
            this.keyComparativeDetailsBookmark.clear();
        }
        // With the list null, saveBookmarks only clears the file; the next getBookmarks then loads
        // an empty list.
        this.keyComparativeDetailsBookmark = null;
        return saveBookmarks();
    }

    public List<KeyComparativeDetail> getBookmarks()
    {
        logDebug(getTAG(), "getBookmarks");
        if (keyComparativeDetailsBookmark == null)
        {
            loadBookmarks();
        }
        // This is the service's own list; a caller that changes it changes what the next save
        // writes.
        return keyComparativeDetailsBookmark;
    }

    @Override
    public void deleteSavedData()
    {
        // Both files are cleared through the editor before their XML files are removed from disk.
        SharedPreferences sharedPreferences = mainContext.getContext().getSharedPreferences(KEY_COMPARATIVE,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();

        sharedPreferences = mainContext.getContext().getSharedPreferences(KEY_COMPARATIVE_BOOKMARK,
                Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();

        File sharedPreferencesDir = new File(mainContext.getMainActivity().getApplicationInfo().dataDir, "shared_prefs");
        if (sharedPreferencesDir.exists() && sharedPreferencesDir.isDirectory()) {
            File[] files = sharedPreferencesDir.listFiles();
            for (File f : files
                 ) {
                // The bookmark file name also starts with key_comparative, so the first test alone
                // matches both files. Any other preference file whose name starts with
                // key_comparative is deleted too.
                if (f.getName().startsWith(KEY_COMPARATIVE)
                ||  f.getName().startsWith(KEY_COMPARATIVE_BOOKMARK)) {
                    f.delete();
                }
            }
        }
    }
}
