/*
 * Holds one rating entry for a driver: the driver's id and names, a whole-number rating, the
 * review text and the rateDts string, all stored as given and allowed to be null.
 */
package ro.weldanix.android.client.repository.models;

public final class DriverRating
{
    public final Integer driverId;

    public final String firstName;
    public final String lastName;
    public final Integer rating;
    public final String review;
    public final String rateDts;

    public DriverRating(Integer driverId, String firstName, String lastName, Integer rating, String review, String rateDts)
    {
        this.driverId = driverId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.rating = rating;
        this.review = review;
        this.rateDts = rateDts;
    }
}
