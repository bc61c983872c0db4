/*
 * Configurable Gson Date adapter, created only through DateType, which fixes the registered class
 * and a transform applied after parsing. Each adapter holds DateFormats built either from a
 * pattern or from a pair of styles, US locale first and the default locale second when it differs.
 * Reads try each format, then k4.a_2.c, and pass the result through DateType.transform; writes use
 * the first format. Both directions lock the list, because DateFormat instances carry mutable
 * state.
 */
package app.json.adapters;

import com.google.gson.JsonSyntaxException;

import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class DefaultDateTypeAdapter extends TypeAdapter {
    private final List formats;
    private final DateType dateType;

    /**
     * Pattern variant: at most two SimpleDateFormats and no i4.j_2 entry. requireNonNull makes a
     * null DateType fail at construction instead of at the first read.
     */
    private DefaultDateTypeAdapter(DateType dateType, String datePattern) {
        this.formats = new ArrayList();
        Objects.requireNonNull(dateType);
        this.dateType = dateType;
        Locale locale = Locale.US;
        this.formats.add(new SimpleDateFormat(datePattern, locale));
        if (!Locale.getDefault().equals(locale)) {
            this.formats.add(new SimpleDateFormat(datePattern));
        }
    }

    /**
     * Style variant: the two ints are DateFormat style constants, e.g. 2 for DateFormat.MEDIUM,
     * for the date part and the time part.
     */
    private DefaultDateTypeAdapter(DateType dateType, int style, int style2) {
        this.formats = new ArrayList();
        Objects.requireNonNull(dateType);
        this.dateType = dateType;
        Locale locale = Locale.US;
        this.formats.add(DateFormat.getDateTimeInstance(style, style2, locale));
        if (!Locale.getDefault().equals(locale)) {
            this.formats.add(DateFormat.getDateTimeInstance(style, style2));
        }
        if (i4.e_2.d()) {
            this.formats.add(i4.j_2.c(style, style2));
        }
    }

    private Date deserializeToDate(o4.a_2 in) throws IOException {
        String s = in.l0();
        synchronized (this.formats) {
            for (DateFormat format : (List<DateFormat>) this.formats) {
                try {
                    return format.parse(s);
                } catch (ParseException ignored) {
                }
            }
        }
        try {
            return k4.a_2.c(s, new ParsePosition(0));
        } catch (ParseException e) {
            throw new JsonSyntaxException("Failed parsing '" + s + "' as Date; at path " + in.Y(), e);
        }
    }

    @Override
    public void f(o4.c_2 out, Object value) throws IOException {
        serializeDate(out, (Date) value);
    }

    @Override
    public Date d(o4.a_2 in) throws IOException {
        // JSON null returns null without calling transform, so transform never sees null from this
        // path.
        if (in.n0() == o4.b_2.NULL) {
            in.j0();
            return null;
        }
        Date value = deserializeToDate(in);
        // transform lets a DateType subclass turn the parsed Date into its own type; DATE hands it
        // back unchanged.
        return dateType.transform(value);
    }

    public void serializeDate(o4.c_2 out, Date value) throws IOException {
        if (value == null) {
            out.c0();
            return;
        }
        // Output uses the US-locale entry, so the written text is the same whatever the device
        // locale.
        DateFormat dateFormat = (DateFormat) formats.get(0);
        String s;
        synchronized (formats) {
            s = dateFormat.format(value);
        }
        out.q0(s);
    }

    @Override
    public String toString() {
        // A SimpleDateFormat first entry shows its pattern, e.g.
        // DefaultDateTypeAdapter(yyyy-MM-dd); any other DateFormat subclass shows only its simple
        // class name.
        DateFormat firstFormat = (DateFormat) formats.get(0);
        if (firstFormat instanceof SimpleDateFormat) {
            return "DefaultDateTypeAdapter(" + ((SimpleDateFormat) firstFormat).toPattern() + ")";
        } else {
            return "DefaultDateTypeAdapter(" + firstFormat.getClass().getSimpleName() + ")";
        }
    }

    /**
     * Binds a Date class to adapters; because DefaultDateTypeAdapter's constructors are private,
     * getDateTimeFactory and getPatternFactory are the ways to obtain one.
     */
    public static abstract class DateType {
        public static final DateType DATE = new DateType(Date.class) {
            @Override
            protected Date transform(Date value) {
                return value;
            }
        };
        private final Class valueClass;

        protected DateType(Class valueClass) {
            this.valueClass = valueClass;
        }

        /**
         * The factory is keyed on valueClass, the class this DateType was built with, not on Date
         * itself.
         */
        private TypeAdapterFactory newFactory(DefaultDateTypeAdapter adapter) {
            return SingleTypeFactory.newFactory(valueClass, adapter);
        }

        public final TypeAdapterFactory getDateTimeFactory(int datePartStyle, int timePartStyle) {
            return newFactory(new DefaultDateTypeAdapter(this, datePartStyle, timePartStyle));
        }

        public final TypeAdapterFactory getPatternFactory(String pattern) {
            return newFactory(new DefaultDateTypeAdapter(this, pattern));
        }

        /**
         * Called on each non-null parsed value before a read returns it.
         */
        protected abstract Date transform(Date value);
    }
}
