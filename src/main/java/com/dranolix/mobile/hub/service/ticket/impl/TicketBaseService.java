/*
 * Keeps a user's support tickets in two in-memory maps, each persisted as JSON strings in its own
 * SharedPreferences file. Tool tickets are keyed by the tool's serial number, and generic tickets
 * by a per-user key. syncOnlineTickets rebuilds both maps from the list that the subclass's
 * getOnlineTickets returns. If that fails, reloadTickets falls back to the stored copies. Every
 * add or delete rewrites the whole preferences file for that map and reads it back. The isBad flag
 * on the loaders decides whether stored tickets are refreshed one by one through getTicket before
 * being returned.
 */
package com.dranolix.mobile.hub.service.ticket.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.MainServices;
import com.dranolix.mobile.hub.service.ServiceBase;
import com.dranolix.mobile.hub.service.ServiceType;
import com.dranolix.mobile.hub.service.ticket.TicketService;
import com.dranolix.mobile.hub.service.user.exception.UserServiceException;
import com.dranolix.mobile.hub.support.ticket.Ticket;
import com.dranolix.mobile.hub.support.ticket.TicketContact;
import com.dranolix.mobile.hub.support.ticket.TicketGenericType;
import com.dranolix.mobile.hub.support.ticket.TicketParser;
import com.dranolix.mobile.hub.support.ticket.exception.SupportTicketException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply the online ticket list and the contact lookup, and this base class handles the
 * caching, the persistence and the merging by ticket number.
 */
public abstract class TicketBaseService extends ServiceBase implements TicketService {

    public static final String TAG = "TicketService";
    /**
     * These three names are both the SharedPreferences file names and the prefixes that
     * deleteSavedData matches against the files in shared_prefs.
     */
    private static final String TOOL_TICKETS = "tickets_tool";
    private static final String GENERIC_TICKETS = "tickets_generic";
    private static final String CONTACT_DATA_TICKET = "ticket_contact_data";
    /**
     * Both maps are lazily loaded: null means not yet loaded, and the getters fill them from
     * preferences on first use.
     */
    private Map<String,List<Ticket>> toolTicketsMap;
    private Map<String,List<Ticket>> genericTicketsMap;
    /**
     * Cached by getTicketContact after the first lookup.
     */
    private TicketContact ticketContact;

    /**
     * Its result is the only input of syncOnlineTickets, which splits it into generic and tool
     * tickets.
     */
    public abstract List<Ticket> getOnlineTickets(UserProfileBean userProfileBean) throws SupportTicketException;
    /**
     * Called by getTicketContact only while no contact is cached.
     */
    public abstract TicketContact getTicketContactSpecific(UserProfileBean userProfileBean) throws SupportTicketException;

    public TicketBaseService(MainContext mainContext, boolean load) {
        super(mainContext, load);
    }

    @Override
    public String getTAG() {
        return TAG;
    }


    //Controllo se esiste il tiket per il tipo gen e tool (controlla con ticket number)
    // Se esiste lo cancella e lo aggiunge altrimenti lo importa
    public void addGenericTicket(Ticket ticket){
        // Tickets of type NONE are ignored here, so tool tickets never land in the generic map.
        if (ticket.getTicketGenericType() != TicketGenericType.NONE ){

            // Every generic ticket of the current user shares one key, "userId:<id>", or
            // "userId:0" when no user or profile can be read.
            String key = getGenericTicketKey();
            List<Ticket> currentTicketList;
            if (!getGenericTickets().containsKey(key)){
                currentTicketList = new ArrayList<>();
                currentTicketList.add(ticket);
                getGenericTickets().put(key, currentTicketList);
            } else {
                currentTicketList = getGenericTickets().get(key);
                // Matching is by ticket number. For example, if the list is [#1, #2] and an
                // updated #2 arrives, the list becomes [#1, new #2]; adding #3 instead appends it,
                // giving [#1, #2, #3].
                if (existTicket(currentTicketList, ticket)) {
                    List<Ticket> updTicketlist = new ArrayList<>();
                    for (Ticket ticketFromList : currentTicketList) {
                        if (!ticketFromList.getTicketNumber().equals(ticket.getTicketNumber())) {
                            updTicketlist.add(ticketFromList);
                        }
                    }
                    updTicketlist.add(ticket);
                    getGenericTickets().remove(key);
                    getGenericTickets().put(key, updTicketlist);
                } else {
                    currentTicketList.add(ticket);
                    getGenericTickets().put(key, currentTicketList);
                }
            }
            // The whole generic map is rewritten to disk and then read back with isBad true, so
            // the stored copy is not refreshed through getTicket. If the commit fails, the
            // in-memory map keeps the change without being reloaded.
            if (this.saveGenericTickets()) {
                reloadGenericTickets(true);
            }
        }
    }

    /**
     * Mirrors addGenericTicket, but for tickets carrying a serial number, each of which is filed
     * under that serial.
     */
    public void addToolTicket(Ticket ticket){
        if (ticket.hasSerialNumber()){
            // A serial with no list yet gets a new one-element list, and an existing list is
            // merged by ticket number.
            String key = ticket.getSerialNumber();
            List<Ticket> currentTicketList;
            if (!getToolTickets().containsKey(key)){
                currentTicketList = new ArrayList<>();
                currentTicketList.add(ticket);
                getToolTickets().put(key, currentTicketList);
            }else {
                currentTicketList = getToolTickets().get(key);
                // A ticket with the same number is dropped from the list, and the new one is
                // appended at the end, replacing it.
                if (existTicket(currentTicketList, ticket)){
                    List<Ticket>  updTicketlist=new ArrayList<>();
                    //Controllo se il numero del ticket è quello che sto cercando
                    for (Ticket ticketFromList:currentTicketList){
                        if (!ticketFromList.getTicketNumber().equals(ticket.getTicketNumber())){
                            updTicketlist.add(ticketFromList);
                        }
                    }
                    //La lista non possiede il ticket allora lo aggiungiamo
                    updTicketlist.add(ticket);
                    //Remuoviamo la vecchia lista e aggiungiamo il nuovo
                    getToolTickets().remove(key);
                    getToolTickets().put(key,updTicketlist);
                }else{
                    //E' il caso che non ha un ticket con lo stesso numero di "ticket"
                    currentTicketList.add(ticket);
                    getToolTickets().put(key, currentTicketList);
                }
            }
            // After a successful commit the map is rebuilt from preferences with isBad true. Only
            // the serials returned by getToolsSerial are read back, unless that list is null.
            if (this.saveToolTickets()){
                reloadToolTickets(true);
            }
        }
    }

    /**
     * Both maps are replaced by empty ones before saving, and saveTickets clears each file before
     * writing, so both preference files end up empty. The boolean returned is the result of the
     * generic save alone.
     */
    @Override
    public boolean deleteAllTicket(){

        toolTicketsMap   = new HashMap<>();
        genericTicketsMap= new HashMap<>();

        boolean isT=this.saveToolTickets();
        // Ricarica
        if (isT) {
            this.getToolTickets();
        }
        boolean isG=this.saveGenericTickets();
        //Ricarico i genereici
        if (isG){
            this.getGenericTickets();
        }

        // The tool save result only decides whether getToolTickets is called; it does not affect
        // the return value.
        return isG;
    }

    /**
     * Removes the stored ticket and contact files for the current account by file name, after
     * first emptying the contact file through saveContactData.
     */
    @Override
    public void deleteSavedData(){
        // The contact id is cleared in memory too, so the next account does not reuse it.
        saveContactData(null);
        // SharedPreferences are stored as XML files under the app data directory's shared_prefs
        // folder, and any file whose name begins with one of the three store names is deleted.
        File sharedPreferenceFolder = new File(mainContext.getMainActivity().getApplicationInfo().dataDir,"shared_prefs");
        if(sharedPreferenceFolder.exists() && sharedPreferenceFolder.isDirectory()){
            for(File file: sharedPreferenceFolder.listFiles()){
                if(file.getName().startsWith(TOOL_TICKETS) || file.getName().startsWith(GENERIC_TICKETS) || file.getName().startsWith(CONTACT_DATA_TICKET)){
                    file.delete();
                }
            }
        }
    }

    /**
     * The key is chosen the same way the add methods choose it: the serial first, else the generic
     * user key for non-NONE tickets.
     */
    @Override
    public boolean deleteTicket(Ticket ticket) {
        String key=null;
        // Se ha un seriale usiamo il seriale dell'utensile come chiave
        if(ticket.hasSerialNumber()) {
            key=ticket.getSerialNumber();
        }
        //Altrimenti se è generico usiamo la chiave dei ticket generici
        else if (ticket.getTicketGenericType() != TicketGenericType.NONE) {
            key=getGenericTicketKey();
        }

        // The key is looked up in the tool map only. When the key is null or absent, or the ticket
        // number is not in its list, nothing is written and true is returned.
        if ((key!=null) && getToolTickets().containsKey(key)){

            List<Ticket>  currentTicketList = getToolTickets().get(key);
            // Controllo che esiste
            if (existTicket(currentTicketList,ticket)){
                // Nuova lista
                List<Ticket>  updTicketlist=new ArrayList<>();
                //Controllo se il numero del ticket è quello che sto cercando
                for (Ticket ticketFromList:currentTicketList){
                    if (!ticketFromList.getTicketNumber().equals(ticket.getTicketNumber())){
                        updTicketlist.add(ticketFromList);
                    }
                }
                // Rimuoviamo la vecchia lista
                getToolTickets().remove(key);
                // Ci sono elemento
                if (updTicketlist.size()>0) {
                    // Aggiungiamo al tipo la nuova lista
                    getToolTickets().put(key, updTicketlist);
                }
                // Salvataggio delle informazioni
                boolean isSaved=saveToolTickets();
                // Ricarica
                reloadToolTickets(true);
                // Ritorna
                return isSaved;
            }

        }
        // Reached when there was nothing to delete, which is reported as success.
        return true;
    }

    /**
     * Tool tickets come first, followed by generic tickets. Each getter may trigger a load from
     * preferences.
     */
    @Override
    public List<Ticket> getAllTicketsList() {
        List<Ticket> allTickets = new ArrayList<>();
        allTickets.addAll(getToolTicketsList());
        allTickets.addAll(getGenericTicketsList());
        return allTickets;
    }

    /**
     * Flattens every per-serial list into one list; the order across serials follows HashMap
     * iteration.
     */
    @Override
    public List<Ticket> getToolTicketsList() {
        logDebug(TAG, "getToolTicketsList");
        List<Ticket> tickets = new ArrayList<>();
        for (Map.Entry<String,List<Ticket>> entry : getToolTickets().entrySet()) {
            List<Ticket> ticketsSerial = entry.getValue();
            if (ticketsSerial.size() > 0) {
                tickets.addAll(ticketsSerial);
            }
        }
        return tickets;
    }

    /**
     * Returns null when there is no main context, which makes loadToolTickets read every key
     * stored in the tool file.
     */
    public List<String> getToolsSerial() {
        List<String> serials = null;
        if (mainContext != null) {
            serials = mainContext.getMainServices().getProfileToolService().getToolsSerialNumber();
        }
        return serials;
    }

    @Override
    public List<Ticket> getGenericTicketsList() {
        logDebug(TAG, "getGenericTicketsList");
        List<Ticket> tickets = new ArrayList<>();
        for (Map.Entry<String,List<Ticket>> entry : getGenericTickets().entrySet()) {
            List<Ticket>ticketsSerial=entry.getValue();
            if (ticketsSerial.size() > 0) {
                tickets.addAll(ticketsSerial);
            }
        }
        return tickets;
    }

    /**
     * Reads the field directly, without going through getToolTickets, and returns an empty list
     * for an unknown serial, so callers never get null from a map miss.
     */
    @Override
    public List<Ticket> getToolTicketsBySerial(String serial){
        logDebug(TAG, "getTicketsBySerial serial [" + serial + "]");
        List<Ticket> tickets = toolTicketsMap.get(serial);
        if (tickets == null) {
            tickets = new ArrayList<>();
        }
        return tickets;
    }

    @Override
    public ServiceType getServiceType() {
        return ServiceType.REAL;
    }

    /**
     * Online data wins when the sync succeeds. Otherwise both maps are reloaded from preferences
     * with isBad false, so each stored ticket is refreshed through getTicket.
     */
    @Override
    public void reloadTickets() {
        try {
            syncOnlineTickets();
        } catch (SupportTicketException | UserServiceException e) {
            e.printStackTrace();
            //Carica i dati della memoria
            reloadGenericTickets(false);
            reloadToolTickets(false);
        }

    }

    /**
     * Throws before touching either map if the user, the profile or the online fetch fails, so
     * reloadTickets can fall back to stored data.
     */
    private void syncOnlineTickets() throws UserServiceException, SupportTicketException {
        MainServices mainServices = mainContext.getMainServices();
        UserBean userBean = mainServices.getUserService().getCurrentUser();
        UserProfileBean userProfileBean = mainServices.getUserProfileService().getUserProfile(userBean);
        List<Ticket> tickets = getOnlineTickets(userProfileBean);
        // Each sync resets its map and then adds the matching tickets. Each add already saves and
        // reloads, so the extra save below runs only when at least one ticket matched.
        boolean genericTicketUpdate = this.syncOnlineGenericTicket(tickets);
        boolean toolTicketUpdate = this.syncOnlineToolTicket(tickets);
        // When no online ticket matched, the map stays empty in memory while the file keeps its
        // previous contents.
        if (genericTicketUpdate) {
            this.saveGenericTickets();
        }
        if (toolTicketUpdate) {
            this.saveToolTickets();
        }
    }

    /**
     * sincronizza i ticket online nella mappa generic
     * @param genericTikests
     * @return true se ci sono stati aggiornamenti, false altrimenti
     */
    private boolean syncOnlineGenericTicket(List<Ticket> genericTikests) {
        // Starting from a fresh map makes the online list replace the local generic tickets,
        // instead of merging with them.
        genericTicketsMap = new HashMap<>();
        boolean modified = false;
        for (Ticket ticket:genericTikests) {
            // A generic ticket needs a non-NONE type and no serial. A ticket that has both a type
            // and a serial fits neither sync and is not kept.
            if (ticket.getTicketGenericType() != TicketGenericType.NONE && !ticket.hasSerialNumber()) {
                addGenericTicket(ticket);
                modified = true;
            }
        }
        return modified;
    }

    /**
     * Metodo che si occupa di convertire una lista di ticket in JSONArray
     * @param tickets
     * @return JSONArray relativo ai Ticket passati
     */
    private JSONArray ticketsToJson(List<Ticket> tickets){
        JSONArray ticketsJsonArray = new JSONArray();
        for(Ticket ticket: tickets){
            ticketsJsonArray.put(ticketToJson(ticket));
        }
        return ticketsJsonArray;
    }

    /**
     * Metodo che si occupa di convertire un ticket in JSONObject
     * @param ticket
     * @return JSONObject relativo al Ticket passato
     */
    private JSONObject ticketToJson(Ticket ticket){
        // If a put throws JSONException, the partially filled object is still returned and stored.
        JSONObject ticketJson = null;
        try{
            ticketJson = new JSONObject();
            ticketJson.put("ticketNumber", ticket.getTicketNumber());
            ticketJson.put("modifiedTime", ticket.getModifiedTime());
            ticketJson.put("statusType", ticket.getStatusType());
            ticketJson.put("status", ticket.getStatus());
            ticketJson.put("resolution", ticket.getResolution());
            ticketJson.put("productId", ticket.getProductId());
            ticketJson.put("subject", ticket.getSubject());
            ticketJson.put("createdTime", ticket.getCreatedTime());
            ticketJson.put("id", ticket.getId());
            ticketJson.put("phone", ticket.getPhone());
            ticketJson.put("description", ticket.getDescription());
            ticketJson.put("email", ticket.getEmail());
            // The custom fields are nested under "cf", which assumes getTicketCfFields is
            // non-null.
            JSONObject cf = new JSONObject();
            cf.put("cf_matricola", ticket.getTicketCfFields().getCf_matricola());
            cf.put("cf_firmware_ver", ticket.getTicketCfFields().getCf_firmware_ver());
            cf.put("cf_database_ver", ticket.getTicketCfFields().getCf_database_ver());
            cf.put("cf_prodotto", ticket.getTicketCfFields().getCf_prodotto());
            ticketJson.put("cf", cf);
            // The type is stored by its code, so parsing it back depends on TicketParser mapping
            // codes to TicketGenericType.
            ticketJson.put("ticketGenericType", ticket.getTicketGenericType().getCode());
        }catch (JSONException e){
            e.printStackTrace();
        }
        return ticketJson;
    }

    /**
     * Metodo che si occupa di convertire una stringa in una lista di ticket tramite un JSONArray
     * @param ticketsJson
     * @return Ticket contenuto nell'array JSONArray
     * @throws JSONException
     */
    private List<Ticket> ticketsFromJson(String ticketsJson) throws JSONException {
        List<Ticket> toReturn = new ArrayList<>();
        JSONArray array = new JSONArray(ticketsJson);
        for(int i = 0; i < array.length(); i++) {
            Ticket ticketTmp = ticketFromJson(array.getJSONObject(i));
            // Entries that TicketParser cannot turn into a ticket are skipped instead of failing
            // the whole array, whereas a malformed array string throws and the caller drops that
            // key.
            if(ticketTmp != null){
                toReturn.add(ticketTmp);
            }
        }
        return toReturn;
    }

    /**
     * Metodo che si occupa di convertire una stringa in un ticket tramite un JSONObject
     * @param ticketJson
     * @return Ticket contenuto nell'oggetto JSONObject
     */
    private Ticket ticketFromJson(JSONObject ticketJson){
        Ticket toReturn = null;
        toReturn = TicketParser.parseTicket(ticketJson);
        return toReturn;
    }

    /**
     * sincronizza i ticket online nella mappa tool
     * @param toolTickets
     * @return true se ci sono stati aggiornamenti, false altrimenti
     */
    private boolean syncOnlineToolTicket(List<Ticket> toolTickets) {
        // The tool map is rebuilt from scratch, just as the generic map is in
        // syncOnlineGenericTicket.
        toolTicketsMap = new HashMap<>();
        boolean modified = false;
        for (Ticket ticket:toolTickets) {
            // The rule is the reverse of the generic one: type NONE together with a serial number.
            if (ticket.getTicketGenericType() == TicketGenericType.NONE && ticket.hasSerialNumber()) {
                addToolTicket(ticket);
                modified = true;
            }
        }
        return modified;
    }
    /**
     * isBad true returns the stored tickets as they are, and false refreshes each of them through
     * updateToolTickets.
     */
    public Map<String, List<Ticket>> reloadToolTickets(boolean isBad) {
        logDebug(TAG, "reloadTickets");
        //Get the dev serial numebr
        List<String> serial = null;
        try {
            // the calls below may throw KctException without declaring it
            if (false) {
                throw (KctException) null;
            }
            serial = getToolsSerial();
        } catch (KctException e) {
            e.printStackTrace();
        }

        // If getToolsSerial returns null, every key in the tool preferences file is loaded.
        toolTicketsMap = loadToolTickets(serial, isBad);
        return toolTicketsMap;
    }

    /**
     * Replaces the cached generic map with what is stored under the current user's key.
     */
    public Map<String, List<Ticket>> reloadGenericTickets(boolean isBad) {
        logDebug(TAG, "reloadGenericTickets");
        genericTicketsMap = loadGenericTickets(isBad);
        return genericTicketsMap;
    }

    /**
     * The no-argument loader refreshes each ticket through getTicket, so the first access can be
     * slow. The fallback to a new HashMap covers a null result from that refresh.
     */
    public Map<String,List<Ticket>> getToolTickets() {
        logDebug(TAG, "getToolTickets");
        if (toolTicketsMap == null) {
            toolTicketsMap = loadToolTickets();
        }
        if (toolTicketsMap == null) {
            toolTicketsMap = new HashMap<>();
        }
        return toolTicketsMap;
    }

    /**
     * The first access loads with isBad false, which means the stored tickets are refreshed
     * through getTicket.
     */
    private Map<String,List<Ticket>> getGenericTickets() {
        logDebug(TAG, "getGenericTickets");
        if (genericTicketsMap == null) {
            genericTicketsMap = loadGenericTickets(false);
        }
        if (genericTicketsMap == null) {
            genericTicketsMap = new HashMap<>();
        }
        return genericTicketsMap;
    }

    /**
     * Used only for lazy first loads. It gets the serials and then delegates with isBad false.
     */
    private Map<String,List<Ticket>> loadToolTickets(){
        List<String> serials = null;
        try {
            // the calls below may throw KctException without declaring it
            if (false) {
                throw (KctException) null;
            }
            serials = getToolsSerial();
        } catch (KctException e) {
            //Do nothing
        }

        Map<String,List<Ticket>> tmp = loadToolTickets(serials, false);
        return tmp;
    }


    /**
     * Builds the map from the tool preferences file, keeping only keys that have a non-empty
     * parsed list.
     */
    public Map<String,List<Ticket>> loadToolTickets(List<String> serials, boolean isBad){
        Map<String,List<Ticket>> ticketsMap = new HashMap<>();
        SharedPreferences preferences = mainContext.getContext().getSharedPreferences(TOOL_TICKETS, Context.MODE_PRIVATE);
        // A null serial list means that every stored key is used.
        if (serials == null) {
            serials = new ArrayList<>();
            Map<String,?> keys = preferences.getAll();
            for(Map.Entry<String,?>entry : keys.entrySet()){
                serials.add(entry.getKey());
            }
        }
        if (serials == null) {
            return ticketsMap;
        }

        for (String serial: serials) {
            String ticketsJson = preferences.getString(serial, null);
            // Keys containing a colon are skipped, which keeps "userId:..." style keys out of the
            // tool map. A serial with no stored string is simply absent.
            if(!serial.contains(":") && ticketsJson != null){
                try {
                    List<Ticket> tickets = ticketsFromJson(ticketsJson);
                    if(tickets != null && tickets.size() > 0){
                        ticketsMap.put(serial,tickets);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // With isBad false, every ticket is re-fetched by its id, and the result replaces the
        // parsed copy.
        if (isBad) {
            return ticketsMap;
        } else {
            return updateToolTickets(ticketsMap);
        }
    }

    /**
     * Only the entry under the current user's key is read, so generic tickets stored for other
     * users stay in the file but are not loaded.
     */
    public Map<String,List<Ticket>> loadGenericTickets(boolean isBad){
        Map<String,List<Ticket>> ticketsMap = new HashMap<>();
        SharedPreferences preferences = mainContext.getContext().getSharedPreferences(GENERIC_TICKETS, Context.MODE_PRIVATE);
        // The key depends on the current user, so the same file gives different results after a
        // change of account.
        String userId = getGenericTicketKey();
        String ticketsJson = preferences.getString(userId,null);
        if(ticketsJson != null){
            try {
                List<Ticket> tickets = ticketsFromJson(ticketsJson);
                if(tickets != null && tickets.size() > 0){
                    ticketsMap.put(userId,tickets);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The refresh step is shared with the tool map: updateToolTickets re-fetches each ticket
        // by its id in either case.
        if (isBad) {
            return ticketsMap;
        } else {
            return updateToolTickets(ticketsMap);
        }
    }

    /**
     * Any UserServiceException is printed and the fallback key is used instead of propagating the
     * error.
     */
    private String getGenericTicketKey() {
        Long userId = null;
        try {
            UserBean userBean = mainContext.getMainServices().getUserService().getCurrentUser();
            if (userBean != null) {
                UserProfileBean userProfileBean = mainContext.getMainServices().getUserProfileService().getUserProfile(userBean);
                userId = userProfileBean.getId();
            }
        } catch (UserServiceException e) {
            e.printStackTrace();
        }
        // For example, a profile id of 42 gives "userId:42", and a missing user gives "userId:0".
        String key = userId != null?"userId:"+Long.toString(userId):"userId:0";
        return key;
    }

    public boolean saveToolTickets(){
        return saveTickets(TOOL_TICKETS,getToolTickets());
    }

    public boolean saveGenericTickets(){
        return saveTickets(GENERIC_TICKETS,getGenericTickets());
    }

    /**
     * Writes the whole map as one preferences file. Passing null or an empty map leaves the file
     * empty.
     */
    public boolean saveTickets(String file, Map<String,List<Ticket>> ticketsMap){
        SharedPreferences.Editor editor = mainContext.getContext().getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        // Clearing first means that keys missing from the map, or holding empty lists, are removed
        // from disk.
        editor.clear();
        if(ticketsMap != null){
            String code;
            for (Map.Entry<String,List<Ticket>> entry : ticketsMap.entrySet()) {
                code = entry.getKey();
                List<Ticket> tickets = entry.getValue();
                // Each non-empty list is stored as one JSON array string under its key.
                if(code != null && tickets != null && tickets.size() > 0){
                    editor.putString(code,ticketsToJson(tickets).toString());
                }
            }
        }
        // commit writes synchronously and returns false if the write fails, which the add methods
        // use to decide whether to reload.
        return editor.commit();
    }

    /**
     * A map that has not been loaded yet counts as zero, so calling this never triggers a load
     * from preferences.
     */
    @Override
    public int ticketCount() {
        int current = 0;
        // The null check comes before getToolTickets, which would otherwise load the map.
        if (toolTicketsMap != null) {
            for (Map.Entry<String, List<Ticket>> entry : getToolTickets().entrySet()) {
                List<Ticket> tickets = entry.getValue();
                current += tickets.size();
            }
        }
        if (genericTicketsMap != null) {
            for (Map.Entry<String, List<Ticket>> entry : getGenericTickets().entrySet()) {
                List<Ticket> tickets = entry.getValue();
                current += tickets.size();
            }
        }
        return current;
    }

    /**
     * Returns a new map whose lists hold fresh copies obtained by getTicket for each stored id.
     * Tickets with a null id are left out.
     */
    public Map<String, List<Ticket>> updateToolTickets(Map<String, List<Ticket>> ticketsMap) {
        if (ticketsMap != null) {
            Map<String, List<Ticket>> newTicketsMap = new HashMap<>();
            for (Map.Entry<String, List<Ticket>> entry: ticketsMap.entrySet()) {
                List<Ticket> newTicketList = new ArrayList<>();
                for (int x = 0; x < entry.getValue().size(); x++) {
                    try {
                        String ticketId = entry.getValue().get(x).getId();
                        // A SupportTicketException from getTicket is printed, and that ticket is
                        // left out of the new list.
                        if (ticketId != null) {
                            Ticket newTicket = getTicket(ticketId);
                            newTicketList.add(x, newTicket);
                        }
                    } catch (SupportTicketException | IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
                newTicketsMap.put(entry.getKey(), newTicketList);
            }
            return newTicketsMap;
        }
        // A null input stays null, and the getters then replace it with an empty map.
        return null;
    }

    /**
     * Both maps are set to null before saving, so both calls receive null and both preference
     * files are cleared. The next getter call reloads from the now-empty files.
     */
    @Override
    public void invalidateCache() {
        genericTicketsMap = null;
        toolTicketsMap = null;
        saveTickets(GENERIC_TICKETS, null);
        // toolTicketsMap is already null here, so this call behaves like the generic one above.
        saveTickets(TOOL_TICKETS, toolTicketsMap);
    }

    /**
     * The match is on ticket number alone, compared with equals on the stored ticket's number.
     */
    private boolean existTicket(List<Ticket> list, Ticket ticket){
        for (Ticket ticketFromList:list){
            if (ticketFromList.getTicketNumber().equals(ticket.getTicketNumber())){
                return true;
            }
        }
        return false;
    }
    /**
     * The first result is cached, and later calls return it whatever profile is passed. A null
     * result is not cached, so the lookup is retried.
     */
    @Override
    public TicketContact getTicketContact(UserProfileBean userProfileBean) throws SupportTicketException {
        if (ticketContact == null) {
            ticketContact = getTicketContactSpecific(userProfileBean);
        }
        return ticketContact;
    }

    /**
     * Left empty here, so loading happens lazily through the getters.
     */
    @Override
    public void init(boolean isBad) {

    }

    /**
     * Clears the contact file and then stores the value under "contact_id" if it is not null, so
     * null erases the saved contact.
     */
    public boolean saveContactData(String contactData) {
        boolean success = false;
        SharedPreferences.Editor editor = mainContext.getContext().getSharedPreferences(CONTACT_DATA_TICKET, Context.MODE_PRIVATE).edit();
        // Clearing keeps only one contact entry in the file at a time.
        editor.clear();
        if (contactData != null) {
            editor.putString("contact_id", contactData);
        }
        success = editor.commit();
        return success;
    }

    /**
     * Returns null when no contact id has been saved or after saveContactData(null).
     */
    public String loadContactId() {
        SharedPreferences preferences = mainContext.getContext().getSharedPreferences(CONTACT_DATA_TICKET, Context.MODE_PRIVATE);
        return preferences.getString("contact_id", null);
    }
}
