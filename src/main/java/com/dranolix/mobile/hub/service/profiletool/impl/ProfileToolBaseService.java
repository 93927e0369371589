/*
 * Holds the shared part of the profile tool service: the connector, the currently selected tool
 * view, and a cached grouped list of tool views. Subclasses supply the unfiltered list through
 * getToolModelsView(), and the methods here scan it to pair a view whose tool carries a toolId
 * with the view whose tool has that id, copying display name and image between the two.
 * getToolModelsGroupView builds its list once and keeps it, and a rebuilt grouping appears only
 * after invalidateCache clears both the connector's context cache and that list.
 */
package com.dranolix.mobile.hub.service.profiletool.impl;

import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.tool.ToolNotificationType;
import com.dranolix.mobile.hub.context.MainContext;
import com.dranolix.mobile.hub.service.ServiceBase;
import com.dranolix.mobile.hub.service.profiletool.ProfileToolService;

import java.util.ArrayList;
import java.util.List;

public abstract class ProfileToolBaseService extends ServiceBase implements ProfileToolService {


    private final static String TAG = "ProfileToolService";

    /**
     * Public and shared with subclasses, which reach the profile tool context through it for their
     * remote calls.
     */
    public KctConnector kctConnector;

    // current ProfileToolBean
    private ToolModelView currToolModelView;

    // lista di toolModelView ordinata e con gli errori
    private List<ToolModelView> toolModelsGroupView;

    /**
     * @param kctConnector
     */
    public ProfileToolBaseService(final MainContext MainContext, final KctConnector kctConnector, final boolean isDemoModeEnabled) {
        super(MainContext, isDemoModeEnabled);

        this.kctConnector = kctConnector;
    }

    /**
     * restituisce il toolModelView associato ad un toolModelView di tipo console
     *
     * @param consoleToolModelView
     * @return
     */
    public ToolModelView getAssociatedToolModelView(ToolModelView consoleToolModelView) {
        // Needs a non-null view whose tool has a toolId, otherwise null is returned; the
        // argument's getTool() is used without a null check here.
        if ((consoleToolModelView != null) &&
                (consoleToolModelView.getTool().getToolId() != null)) {

            List<ToolModelView> allToolModelView = getToolModelsView();

            Long associatedToolId = consoleToolModelView.getTool().getToolId();
            // Returns the first view that has its own non-null toolId and whose tool id equals the
            // argument's toolId. Example: an argument with toolId 7 matches the view whose tool id
            // is 7, provided that view's toolId is also set.
            for (ToolModelView currTool : allToolModelView) {
                if (currTool.getTool().getToolId() != null &&
                        currTool.getTool().getId().equals(associatedToolId)) {
                    // Only a console match takes the argument's name and image as its view name
                    // and view image; the match object itself is changed, not a copy, while a
                    // non-console match is returned untouched.
                    if (currTool.getTool().isConsole() == true) {
                        currTool.setNameView(consoleToolModelView.getName());
                        currTool.setImageViewFileName(consoleToolModelView.getImageViewFileName());
                    }

                    return currTool;
                }
            }
        }

        return null;
    }

    /**
     * elimina tutti dati utenti salvati in memoria
     */
    @Override
    public void deleteSavedData() {
    }

    /**
     * get current Profile
     *
     * @return
     */
    @Override
    public ToolModelView getCurrentProfileTool() {
        return this.currToolModelView;
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    /**
     * Restituisce una lista di toolModelView formattata in modo tale che ogni toolModelView di tipo console e' seguito
     * dalla loro vista in caso di errori
     * NOTIFICATION_NOT_FIND_ASSOCIATED_TOOL
     *
     * @return
     */
    public List<ToolModelView> getToolModelsGroupView() {
        // Built on the first call and stored in the field; later calls return the same list until
        // invalidateCache sets the field back to null.
        if (toolModelsGroupView == null) {
            List<ToolModelView> toolModelsView = getToolModelsView();

            toolModelsGroupView = new ArrayList<ToolModelView>();

            boolean findAssociatedTool;

            // Each view falls into one of three cases: a non-console with a toolId, a console with
            // a toolId, or a view with no toolId, which is appended directly without the duplicate
            // check.
            for (ToolModelView currToolModelView : toolModelsView) {
                if (currToolModelView.getTool().getToolId() != null) {

                    // For a non-console, the console it points at is added before it, so the
                    // console precedes it in the result unless that console was already added.
                    if (currToolModelView.getTool().isConsole() == false) {
                        // Rele'

                        // cerco il tool a cui e' associato il rele'
                        // e lo aggiungo prima di questo tool
                        // caso particolare legato all'errore
                        findAssociatedTool = false;
                        // A view must match both the id and the console flag; a non-console with
                        // the right id is passed over and the scan goes on.
                        for (ToolModelView tempToolModelView : toolModelsView) {
                            if (tempToolModelView.getTool().getId().equals(currToolModelView.getTool().getToolId())) {
                                if (tempToolModelView.getTool().isConsole() == true) {
                                    findAssociatedTool = true;
                                    addIfNotExist(toolModelsGroupView, tempToolModelView);
                                    break;
                                }
                            }
                        }

                        // With no console found the view is still added below, but it carries a
                        // NOTIFICATION_NOT_FIND_ASSOCIATED_TOOL notification.
                        if (findAssociatedTool == false) {
                            // errore
                            logDebug(TAG, "getToolModelsGroupView not find associated tool id: " + currToolModelView.getTool().getToolId());
                            currToolModelView.addToolNotification(ToolNotificationType.NOTIFICATION_NOT_FIND_ASSOCIATED_TOOL);
                        }
                    } else {
                        // Tecnobox
                        // cerco il tool a cui e' associato il rele'
                        // lo sdoppio
                        ToolModelView associatedToolModelView = getAssociatedToolModelView(currToolModelView);
                        // For a console, the view it points at lends its name and its image file
                        // name (not its view image) to this console's view fields.
                        if (associatedToolModelView != null) {
                            currToolModelView.setNameView(associatedToolModelView.getName());
                            currToolModelView.setImageViewFileName(associatedToolModelView.getImageFileName());
                        } else {
                            logDebug(TAG, "getToolModelsGroupView not find associated tool id: " + currToolModelView.getTool().getToolId());
                            currToolModelView.addToolNotification(ToolNotificationType.NOTIFICATION_NOT_FIND_ASSOCIATED_TOOL);
                        }


                    }

                    // The duplicate check stops a console that an earlier non-console already
                    // pulled in from appearing twice. Example: R (id 9, toolId 5, non-console)
                    // then C (id 5, toolId 9, console): processing R adds C then R, and C is
                    // skipped when reached, giving [C, R].
                    addIfNotExist(toolModelsGroupView, currToolModelView);
                } else {
                    // prodotto che non e' ne Tecnobox e ne rele
                    toolModelsGroupView.add(currToolModelView);
                }


            }
        }
        return toolModelsGroupView;


    }

    /**
     * Restituisce una lista di toolModelView formattata in modo tale che ogni toolModelView di tipo console e' seguito
     * dalla loro vista di tipo rele' a cui sono associati.
     *
     * @return
     */
    public List<ToolModelView> getToolModelsView(ToolModelView associatedToolView) {
        // Returns an empty list for a null view or a view without a tool, and just the argument
        // for a view with no toolId.
        List<ToolModelView> associatedToolModelsView = new ArrayList<ToolModelView>();

        if ((associatedToolView != null) && (associatedToolView.getTool() != null)) {
            if (associatedToolView.getTool().getToolId() != null) {
                List<ToolModelView> toolModelsView = getToolModelsView();

                ToolModelView associatedToolModelView = null;
                // Looks in the reverse direction from getAssociatedToolModelView: the first view
                // whose toolId equals the argument's own id.
                for (ToolModelView currToolModelView : toolModelsView) {
                    if ((currToolModelView.getTool().getToolId() != null) &&
                            (currToolModelView.getTool().getToolId().equals(associatedToolView.getTool().getId()))) {
                        associatedToolModelView = currToolModelView;
                        break;
                    }
                }

                // Order depends on the argument. A non-console puts the found view first and gives
                // it the argument's name and image; a console goes first and takes the found
                // view's. Example: with C (id 5, toolId 9, console) and R (id 9, toolId 5),
                // passing C finds R and passing R finds C, and both give [C, R].
                if (associatedToolView.getTool().isConsole() == false) {
                    // aggiungo il toolModelView, sostituendone il nome e
                    // l'immagine con quelli del rele' poi ci metto il console

                    if (associatedToolModelView != null) {
                        associatedToolModelView.setNameView(associatedToolView.getName());
                        associatedToolModelView.setImageViewFileName(associatedToolView.getImageFileName());
                        associatedToolModelsView.add(associatedToolModelView);
                    }
                    // The argument is added even without a match, so the list holds one or two
                    // views.
                    associatedToolModelsView.add(associatedToolView);
                } else {
                    // aggiungo il la vista del rele' associato con il
                    // console
                    if (associatedToolModelView != null) {
                        associatedToolView.setNameView(associatedToolModelView.getName());
                        associatedToolView.setImageViewFileName(associatedToolModelView.getImageFileName());
                    }
                    associatedToolModelsView.add(associatedToolView);

                    if (associatedToolModelView != null) {
                        associatedToolModelsView.add(associatedToolModelView);
                    }

                }
            }
            else {
                associatedToolModelsView.add(associatedToolView);
            }
        }

        return associatedToolModelsView;

    }

    @Override
    public ToolModelView getToolModelsView(Long id) throws KctException {
        return kctConnector.getProfileToolContext().getToolModelView(id);
    }

    /**
     * Compares by tool id rather than object identity; the returned list is the same one passed
     * in, and callers ignore it.
     */
    private List<ToolModelView> addIfNotExist(final List<ToolModelView> list, final ToolModelView toolModelView) {
        boolean find = false;
        for (ToolModelView tmv : list) {
            if (tmv.getTool().getId().equals(toolModelView.getTool().getId())) {
                find = true;
                break;
            }
        }
        if (find == false) {
            list.add(toolModelView);
        }
        return list;
    }

    /**
     * @return the serial numbers of the Tools
     */
    @Override
    public List<String> getToolsSerialNumber() {
        // One entry per tool, in getTools order with duplicates kept; a null serial is added as
        // null.
        final List<Tool> toolList = getTools();

        final List<String> toolListSerialNumber = new ArrayList<String>();

        for (final Tool tool : toolList) {
            toolListSerialNumber.add(tool.getSerial());
        }

        return toolListSerialNumber;
    }

    @Override
    public void invalidateCache() {
        // Clearing the context cache first and then the grouped list makes the next
        // getToolModelsGroupView call rebuild from what the subclass then returns.
        this.kctConnector.getProfileToolContext().invalidateCache();
        toolModelsGroupView = null;
    }

    /**
     * set current Profile
     */
    public void setCurrentProfileTool(Tool tool) {
        // Only replaces the tool inside the current view; with no current view set, the call does
        // nothing and the tool is dropped.
        if (this.getCurrentProfileTool() != null) {
            this.getCurrentProfileTool().setTool(tool);
        }
    }

    /**
     * set current Profile Tool
     *
     * @param toolModelView
     */
    @Override
    public void setCurrentProfileTool(ToolModelView toolModelView) {
        // Stores the reference as given; null clears the selection, after which
        // setCurrentProfileTool(Tool) has no effect.
        this.currToolModelView = toolModelView;
    }
}
