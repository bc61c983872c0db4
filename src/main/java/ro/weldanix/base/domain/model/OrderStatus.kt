/*
 * Models order states as a sealed hierarchy, so a when over it can be exhaustive and callers can
 * match whole groups. Active covers both ongoing and finished states, and Finished splits into
 * Completed and three Uncompleted outcomes.
 */
package ro.weldanix.base.domain.model

sealed class OrderStatus{
    object Placed: OrderStatus()
    object Accepted: OrderStatus()
    sealed class Active: OrderStatus(){
        sealed class OnGoing: Active(){
            object PickingUpClient: OnGoing()
            object InProgress: OnGoing()
        }
        sealed class Finished: Active(){
            sealed class Uncompleted : Finished() {
                object ClientNotShow : Uncompleted()
                object DriverNotShow : Uncompleted()
                object Canceled : Uncompleted()
            }
            object Completed: Finished()
        }
    }

}
