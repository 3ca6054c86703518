package ru.calnelor.myhomeland.ui.route.edit_route

/**
 * Interface to support the movement of elements
 */
interface ItemTouchHelperAdapter {
    /**
     * Method responsible for element movements
     *
     * @param fromPosition start position
     * @param toPosition end position
     */
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean

    /**
     * Method that is responsible for removing an element
     *
     * @param position position
     */
    fun onItemDismiss(position: Int): Unit

    /**
     * Method that is responsible for stopping movement
     *
     * @param oldPosition old position
     * @param currentPosition current position
     */
    fun onStopMove(oldPosition: Int, currentPosition: Int): Unit
}
