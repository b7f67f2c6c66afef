/*
 * Groups a list of instruments by code once, at construction, into an insertion-ordered map. It
 * then answers lookups by code and turns a list of codes into instrument names.
 */
package scanner.sidecar.vehicle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jutils.ArString;

import scanner.Instrument;
import scanner.InstrumentList;
import scanner.ScannerListItem;

/**
 *  Instruments grouped by their code.
 */
class InstrumentsByCode {
    private Map<String, List<Instrument>> instrumentsByCode;

    public InstrumentsByCode(InstrumentList instruments) {
        instrumentsByCode = new LinkedHashMap<String, List<Instrument>>();

        for (ScannerListItem item : instruments) {
            // Every item must be an Instrument, or the cast fails.
            Instrument inst = (Instrument) item;
            String instCode = inst.getCode();
            if (!instrumentsByCode.containsKey(instCode)) {
                instrumentsByCode.put(instCode, new ArrayList<Instrument>());
            }
            instrumentsByCode.get(instCode).add(inst);
        }
    }

    public List<Instrument> getInstruments(String c) {
        List<Instrument> i = instrumentsByCode.get(c);
        if (i == null) {
            // An unknown code gives an immutable empty list instead of null, and a known code
            // gives the map's own list.
            return Collections.emptyList();
        } else {
            return i;
        }
    }

    public Set<String> getCodes() {
        return instrumentsByCode.keySet();
    }

    public ArString getNames(ArString codes) {
        ArString names = new ArString();
        for (String code : codes) {
            // Names follow the order of the codes and then the order of the instruments, so a code
            // with two instruments adds two names.
            for (Instrument inst : getInstruments(code)) {
                names.add(inst.getName());
            }
        }

        return names;
    }
}
