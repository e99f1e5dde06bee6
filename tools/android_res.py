#!/usr/bin/env python3
"""Android part of the Maven build: unpacks the AAR dependencies and packages the resources.

Usage: android_res.py BASEDIR TARGET FRAMEWORK_RES_APK

1. The classes of every AAR in TARGET/aars (classes.jar and libs/*.jar) go into TARGET/classes, so that
   they are on the compile and test class paths; those of the test-only AARs in TARGET/test-aars go into
   TARGET/test-classes. Each AAR's META-INF/*.kotlin_module keeps a name of its own.
2. The AARs' res folders are copied to TARGET/aar-res, with the aapt-2-only constructs that Debian's
   aapt 1 cannot read rewritten (see rewrite_values, rewrite_layout and drop_folder).
3. aapt packages the app's res and assets with the libraries' res into TARGET/resources.ap_ (read by
   Robolectric) and writes, in the same run, R.java for the app's packages and for every library package
   whose R the libraries' bytecode reads, into TARGET/generated-sources/aapt.
Each step is skipped when its inputs have not changed since the last run.
"""
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile
import xml.etree.ElementTree as ET

BASE, TARGET, FRAMEWORK = sys.argv[1:4]
APP_PACKAGES = ["siva.nimmala.m7pro", "unnamed"]
FRAMEWORK_API = 29


def aars(folder):
    path = os.path.join(TARGET, folder)
    return sorted(os.path.join(path, n) for n in os.listdir(path) if n.endswith(".aar")) if os.path.isdir(path) else []


def stamp_ok(name, key):
    path = os.path.join(TARGET, name + ".stamp")
    if os.path.exists(path) and open(path).read() == key:
        return True
    return False


def write_stamp(name, key):
    with open(os.path.join(TARGET, name + ".stamp"), "w") as f:
        f.write(key)


def tree_key(*paths):
    h = hashlib.sha1()
    for top in paths:
        if os.path.isfile(top):
            h.update(("%s %d %d\n" % (top, os.path.getmtime(top), os.path.getsize(top))).encode())
        for root, dirs, files in os.walk(top):
            dirs.sort()
            for n in sorted(files):
                p = os.path.join(root, n)
                h.update(("%s %d %d\n" % (p, os.path.getmtime(p), os.path.getsize(p))).encode())
    return h.hexdigest()


def extract_jar(data, dest, label):
    with zipfile.ZipFile(data) as jar:
        for info in jar.infolist():
            name = info.filename
            if info.is_dir() or name.upper().startswith("META-INF/MANIFEST") or name.upper().endswith((".SF", ".RSA", ".DSA")):
                continue
            if name.startswith("META-INF/") and name.endswith(".kotlin_module"):
                name = "META-INF/%s-%s" % (label, os.path.basename(name))
            out = os.path.join(dest, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(jar.read(info))


def unpack_classes(aar, dest):
    label = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                import io
                extract_jar(io.BytesIO(z.read(name)), dest, label + "-" + os.path.basename(name)[:-4])


def manifest_package(aar):
    with zipfile.ZipFile(aar) as z:
        text = z.read("AndroidManifest.xml").decode("utf-8", "replace")
    m = re.search(r'package\s*=\s*"([^"]+)"', text)
    return m.group(1) if m else None


def referenced_r_packages(aar):
    found = set()
    with zipfile.ZipFile(aar) as z:
        if "classes.jar" not in z.namelist():
            return found
        import io
        with zipfile.ZipFile(io.BytesIO(z.read("classes.jar"))) as jar:
            for name in jar.namelist():
                if name.endswith(".class"):
                    for m in re.finditer(rb"([A-Za-z0-9_]+(?:/[A-Za-z0-9_]+)*)/R\$[a-z]+", jar.read(name)):
                        found.add(m.group(1).decode().replace("/", "."))
    return found


# ---- what API 29's framework makes public ----
def framework_public():
    cache = os.path.join(TARGET, "framework-public.txt")
    if not os.path.exists(cache):
        out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
        names = set()
        for m in re.finditer(r"spec resource 0x[0-9a-f]+ android:(\w+)/([\w.]+): flags=0x([0-9a-f]+)", out):
            if int(m.group(3), 16) & 0x40000000:
                names.add(m.group(1) + "/" + m.group(2))
        with open(cache, "w") as f:
            f.write("\n".join(sorted(names)))
    return set(open(cache).read().split())


def drop_folder(folder, files, public):
    """A -vNN folder with NN above the framework's API goes when it names what that framework lacks."""
    m = re.search(r"-v(\d+)(?:$|-)", folder)
    if not m or int(m.group(1)) <= FRAMEWORK_API:
        return False
    for text in files:
        for attr in re.findall(r"android:(\w+)\s*=", text) + re.findall(r'name="android:(\w+)"', text) + re.findall(r"\?android:attr/(\w+)", text):
            if "attr/" + attr not in public:
                return True
        for kind, name in re.findall(r"@android:(\w+)/([\w.]+)", text):
            if kind + "/" + name.replace(".", "_") not in public and kind + "/" + name not in public:
                return True
    return False


def rewrite_values(text, macros, public, extra_attrs):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro\s+name="[^"]+"\s*>[^<]*</macro>', "", text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", text)
    text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)

    def styleable(m):
        def one(a):
            name = a.group(1)
            if "attr/" + name in public:
                return a.group(0)
            extra_attrs.add("android_" + name)
            return a.group(0).replace("android:" + name, "android_" + name)
        return re.sub(r'<attr\s+name="android:(\w+)"[^>]*?/>', one, m.group(0))
    text = re.sub(r"<declare-styleable\b.*?</declare-styleable>", styleable, text, flags=re.S)
    return text


def prepare_res(aar, dest, public, extra_attrs):
    entries = {}
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name.startswith("res/") and not name.endswith("/"):
                entries[name[4:]] = z.read(name)
    if not entries:
        return False
    macros = {}
    for rel, data in entries.items():
        if rel.startswith("values"):
            for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>([^<]*)</macro>', data.decode("utf-8", "replace")):
                macros[m.group(1)] = m.group(2).strip()
    folders = {}
    for rel, data in entries.items():
        folders.setdefault(rel.split("/")[0], []).append((rel, data))
    for folder, items in folders.items():
        texts = [d.decode("utf-8", "replace") for r, d in items if r.endswith(".xml")]
        if drop_folder(folder, texts, public):
            continue
        for rel, data in items:
            out = os.path.join(dest, rel)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if rel.endswith(".xml"):
                text = data.decode("utf-8")
                for name, value in macros.items():
                    text = text.replace("@macro/" + name, value)
                if folder.startswith("values"):
                    text = rewrite_values(text, macros, public, extra_attrs)
                elif folder.startswith("layout"):
                    text = text.replace('="@id/', '="@+id/')
                data = text.encode("utf-8")
            with open(out, "wb") as f:
                f.write(data)
    return True


def main():
    main_aars, test_aars = aars("aars"), aars("test-aars")
    classes, test_classes = os.path.join(TARGET, "classes"), os.path.join(TARGET, "test-classes")
    key = " ".join(os.path.basename(a) for a in main_aars + test_aars)
    if not stamp_ok("aar-classes", key) or not os.path.isdir(classes):
        main_names = {os.path.basename(a) for a in main_aars}
        for aar in main_aars:
            unpack_classes(aar, classes)
        for aar in test_aars:
            if os.path.basename(aar) not in main_names:
                unpack_classes(aar, test_classes)
        write_stamp("aar-classes", key)

    res, assets, manifest = (os.path.join(BASE, "src/main", p) for p in ("res", "assets", "AndroidManifest.xml"))
    gen = os.path.join(TARGET, "generated-sources/aapt")
    apk = os.path.join(TARGET, "resources.ap_")
    key = key + " " + tree_key(res, assets, manifest, os.path.abspath(__file__))
    if stamp_ok("aapt", key) and os.path.exists(apk):
        return 0
    public = framework_public()
    lib_res = os.path.join(TARGET, "aar-res")
    shutil.rmtree(lib_res, ignore_errors=True)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    extra_attrs, res_dirs, packages, wanted = set(), [], [], set()
    for aar in main_aars:
        dest = os.path.join(lib_res, os.path.basename(aar)[:-4])
        if prepare_res(aar, dest, public, extra_attrs):
            res_dirs.append(dest)
        pkg = manifest_package(aar)
        if pkg:
            packages.append(pkg)
        wanted |= referenced_r_packages(aar)
    if extra_attrs:
        attrs_dir = os.path.join(lib_res, "framework-attrs", "values")
        os.makedirs(attrs_dir)
        with open(os.path.join(attrs_dir, "attrs.xml"), "w") as f:
            f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
            f.writelines('  <attr name="%s" format="float|color|reference|dimension|integer|string|boolean"/>\n' % a for a in sorted(extra_attrs))
            f.write("</resources>\n")
        res_dirs.append(os.path.dirname(attrs_dir))
    extra = [p for p in dict.fromkeys(packages) if p in wanted] + APP_PACKAGES
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-I", FRAMEWORK]
    for d in [res] + res_dirs:
        if os.path.isdir(d):
            cmd += ["-S", d]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["--extra-packages", ":".join(extra), "-J", gen, "-F", apk]
    result = subprocess.run(cmd)
    if result.returncode != 0:
        print("android_res: aapt failed", file=sys.stderr)
        return result.returncode
    write_stamp("aapt", key)
    return 0


if __name__ == "__main__":
    sys.exit(main())
