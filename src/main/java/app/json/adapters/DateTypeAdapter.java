/*
 * Gson adapter for java.util.Date that parses with a list of candidate formats and writes with the
 * first one. Its factory matches only the exact Date class, so subclasses get no adapter from it.
 * Parsing tries each format in turn under a lock on the list, then falls back to k4.a_2.c, and
 * only a failure there becomes a JsonSyntaxException carrying the reader's path.
 */
package app.json.adapters;

import com.google.gson.JsonSyntaxException;

import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class DateTypeAdapter extends TypeAdapter {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public TypeAdapter a(g4.d_2 gson, n4.a_2 type) {
            if (type.c() == Date.class) {
                return new DateTypeAdapter();
            }
            return null;
        }
    };
    /**
     * Order matters: index 0, the US-locale format with style 2 (DateFormat.MEDIUM), is the one
     * used for writing, so output text does not depend on the device locale.
     */
    private final List formats = new ArrayList();

    public DateTypeAdapter() {
        Locale locale = Locale.US;
        this.formats.add(DateFormat.getDateTimeInstance(2, 2, locale));
        // The default-locale format is added only when the default differs from US, which avoids
        // trying the same format twice.
        if (!Locale.getDefault().equals(locale)) {
            this.formats.add(DateFormat.getDateTimeInstance(2, 2));
        }
        if (i4.e_2.d()) {
            this.formats.add(i4.j_2.c(2, 2));
        }
    }

    private Date deserializeToDate(o4.a_2 in) throws IOException {
        String s = in.l0();
        // DateFormat keeps mutable parse state, so all parsing and formatting on this adapter lock
        // the same list object.
        synchronized (this.formats) {
            for (DateFormat format : (List<DateFormat>) this.formats) {
                try {
                    return format.parse(s);
                } catch (ParseException e) {
                }
            }
        }
        // Reached only when no listed format parsed s; each ParseException above is swallowed so
        // the next format gets a try.
        try {
            return k4.a_2.c(s, new ParsePosition(0));
        } catch (ParseException e) {
            throw new JsonSyntaxException("Failed parsing '" + s + "' as Date; at path " + in.Y(), e);
        }
    }

    @Override
    public void f(o4.c_2 out, Object value) throws IOException {
        this.serializeDate(out, (Date) value);
    }

    @Override
    public Date d(o4.a_2 in) throws IOException {
        if (in.n0() == o4.b_2.NULL) {
            in.j0();
            return null;
        }
        return this.deserializeToDate(in);
    }

    public void serializeDate(o4.c_2 out, Date date) throws IOException {
        if (date == null) {
            out.c0();
            return;
        }
        // The list is filled only in the constructor, so reading index 0 outside the lock is fine;
        // the formatting call itself is locked.
        DateFormat dateFormat = (DateFormat) this.formats.get(0);
        String string;
        synchronized (this.formats) {
            string = dateFormat.format(date);
        }
        out.q0(string);
    }
}
