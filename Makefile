R_JAVA = src/main/java/com/meltenia/app/R.java
# "TYPE NAME ID" for each id of R.java
R_IDS = awk '/ class /{t=$$5} /static int/{sub(";",""); print t, $$4, $$6}' $(R_JAVA)

.PHONY: all test
all:
	mkdir -p target/classes target/res/values
	javac -d target/classes $(R_JAVA)
	$(R_IDS) | awk 'BEGIN{print "<resources>"} {print "<public type=\"" $$1 "\" name=\"" $$2 "\" id=\"" $$3 "\"/>"} END{print "</resources>"}' > target/res/values/public.xml
	aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S target/res \
		-I /usr/share/android-framework-res/framework-res.apk -F target/app.apk

test: all
	aapt dump resources target/app.apk | awk '/spec resource/{print $$3, $$4}' | sort > target/apk-ids
	$(R_IDS) | awk '{print $$3, "com.meltenia.app:" $$1 "/" $$2 ":"}' | sort > target/r-ids
	diff target/r-ids target/apk-ids
