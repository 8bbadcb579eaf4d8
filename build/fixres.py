"""Makes a library's res folder linkable by Debian's aapt (v1) against framework-res API 29.
Each change keeps the resource's meaning:
- <id name="x"/> becomes <item type="id" name="x"/>;
- <macro name="m">v</macro> (aapt2 only) is dropped and each @macro/m is replaced by v;
- <attr name="android:x" format="..."/> inside a styleable loses its format (the framework defines it);
- a string with several non-positional substitutions gets formatted="false";
- a styleable's android: attribute that framework-res 29 lacks (NEWER) is dropped; aapt.sh then
  points its R field at the library's own attribute of the same name;
- a dimen given in percent is written as an item of format fraction;
- in layouts, an @id/ named before it is defined becomes @+id/;
- folders for API 30 and later are dropped (framework-res 29 lacks their attributes), so the
  base resources serve there."""
import os, re, shutil, sys

root = sys.argv[1]
NEWER = ["lStar"]
for folder in os.listdir(root):
    level = re.search(r"-v(\d+)", folder)
    if level and int(level.group(1)) >= 30:
        shutil.rmtree(os.path.join(root, folder))
files = [os.path.join(d, f) for d, _, fs in os.walk(root) for f in fs if f.endswith(".xml")]
macros = {}
for path in files:
    text = open(path, encoding="utf-8").read()
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
        macros[name] = value.strip()


def string_fix(match):
    if "formatted=" in match.group(1):
        return match.group(0)
    plain = re.findall(r"%(?!\d+\$)[-#+ 0,(]*\d*(?:\.\d+)?[a-zA-Z]", match.group(2).replace("%%", ""))
    if len(plain) < 2:
        return match.group(0)
    return '<string%s formatted="false">%s</string>' % (match.group(1), match.group(2))


for path in files:
    text = open(path, encoding="utf-8").read()
    new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    new = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', new)
    new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", new)
    for _ in range(5):
        new = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], new)
    new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
    new = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', new)
    for attr in NEWER:
        new = re.sub(r'\s*<attr name="android:%s"\s*/>' % attr, "", new)
    new = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
    new = re.sub(r"<string([^>]*)>(.*?)</string>", string_fix, new, flags=re.S)
    if "/layout" in path:
        new = new.replace('"@id/', '"@+id/')
    if new != text:
        open(path, "w", encoding="utf-8").write(new)
